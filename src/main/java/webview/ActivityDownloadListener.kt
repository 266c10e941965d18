package webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.melvaria.common.web.WebActivity

/** A download the page starts is handed to the browser. */
class ActivityDownloadListener(private val activity: WebActivity) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this download; it is not handed on.
        }
    }
}
