/*
 * Hides the web view after a main-page load error and hands tel: links to the dialer. A page start
 * clears the error flag, a matching error sets it, and page finish reads it.
 */
package webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.melvaria.common.web.WebActivity

class WebPageClient constructor(private val activity: WebActivity) : WebViewClient() {
    var hasError: Boolean = false


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (hasError) {
            activity.binding.webView.visibility = View.GONE
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Clearing here stops an earlier page's failure from hiding this one.
        hasError = false
        activity.binding.webView.visibility = View.VISIBLE
        activity.binding.pbProgress.startProgress()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (Build.VERSION.SDK_INT >= 23) {
            val errCode = error?.errorCode
            val errDes = error?.description?.toString()
            val errUrl = request?.url?.toString()
            // Only failures of the page URL itself count; errors for subresources such as images
            // leave the flag unset.
            if (errUrl == view?.url) {
                hasError = true
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // The SDK check keeps this older callback from also acting on API 23 and up, where the
        // request-based overload reports errors.
        if (Build.VERSION.SDK_INT < 23) {
            if (failingUrl == view?.url) {
                hasError = true
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            // Returning true stops the WebView from loading the tel: URL itself; other URLs return
            // false and load normally.
            return true
        }
        return false
    }
}
