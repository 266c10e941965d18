/*
 * Opens a URL in WebActivity from the most recently created activity, adding stored referrer data
 * when present, and files a CompletableDeferred for that URL in AccountManager.cache.
 */
package app.account2

import android.content.Intent
import app.base.ActivityTracker
import com.melvaria.common.web.WebActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Sent as the pid query parameter here and passed to authCheckLogin by SocialLoginLambda.
 */
internal const val PID = "200053"

internal class OpenWebPageLambda(
    private val completable: CompletableDeferred<String>,
    private val url: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Without a tracked activity nothing can be opened, so the deferred completes with an
        // empty string.
        val activity = ActivityTracker.createdActivities.lastOrNull() ?: run {
            completable.complete("")
            return
        }

        // The install referrer parameters that ReferrerConnectionListener keeps.
        val data = activity.getSharedPreferences("ellerix_track", android.content.Context.MODE_PRIVATE).getString("referrer", null)

        var u = url
        if (data != null) {
            // A URL without a query gains ?pid=200053&custom=<referrer>; if toHttpUrl throws, u
            // stays the plain url.
            try {
                u = url.toHttpUrl().newBuilder()
                    .apply {
                        addQueryParameter(
                            "pid", PID
                        )
                        addQueryParameter(
                            "custom",
                            data
                        )
                    }.build()
                    .toString()
            } catch (e: Exception) {
                // 解析失败时保留原 url
            }
        }

        (AccountManager.cache[u] as CompletableDeferred<String>?)?.complete("")
        // A deferred already stored under the same final URL is completed with an empty string
        // first, so its waiter is not left suspended.
        AccountManager.cache[u] = completable

        if (u != null) activity.startActivity(Intent(activity, WebActivity::class.java).apply {
            putExtra("Url", u)
            putExtra("Title", null as String?)
            putExtra("IsSinglePage", false)
            putExtra("OutOnNewUrl", false)
            putExtra("IsIcart", true)
        })
    }
}
