package webview

import android.webkit.WebView
import android.widget.TextView
import com.melvaria.common.web.WebActivity

/** The web page's chrome client: moves the page's progress bar and shows the page title when none was given. */
class ActivityWebChromeClient(private val activity: WebActivity, private val titleView: TextView) :
    SafeWebChromeClient(activity.binding.webView) {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.pbProgress.targetProgress = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        if (titleView.text.isNullOrEmpty()) titleView.text = title
    }
}
