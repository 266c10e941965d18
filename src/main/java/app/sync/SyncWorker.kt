package app.sync

import android.content.Context
import android.text.TextUtils
import app.referrer.ReferrerTracker
import app.report.TrackReporter
import app.retry.RetryPolicy

class SyncWorker(context: Context) {

    private val context: Context
    var isDebug: Boolean = false
    var token: String? = ""
    var deviceId: String? = ""

    init {
        this.context = context
    }

    suspend fun runSync() {
        // TextUtils.isEmpty is true for null, so a null token or deviceId also skips the report.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceId)) {
            TrackReporter(context, isDebug).report(token!!, deviceId!!)
        }
        // Runs whether or not the report was sent.
        ReferrerTracker(context, isDebug, null).connect()
    }

    companion object {
        @JvmField
        val RETRY_POLICY: RetryPolicy = RetryPolicy(5, 0)
    }
}
