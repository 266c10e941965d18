/*
 * Runs one sync pass: it reports to the host with the product key when both are non-empty, then
 * connects the referrer tracker in every case. Both steps receive the current synced flag, so set
 * the properties before calling runSync.
 */
package app.sync

import android.content.Context
import android.text.TextUtils
import app.referrer.ReferrerTracker
import app.report.TrackReporter
import app.retry.RetryPolicy

class SyncWorker(context: Context) {

    private val context: Context
    var synced: Boolean = false
    var host: String? = ""
    var productKey: String? = ""

    init {
        this.context = context
    }

    suspend fun runSync() {
        // TextUtils.isEmpty is true for null, so a null host or productKey also skips the report.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(productKey)) {
            TrackReporter(context, synced).report(host!!, productKey!!)
        }
        ReferrerTracker(context, synced, null).connect()
    }

    companion object {
        /**
         * The retry policy is shared by every worker through the companion.
         */
        @JvmField
        val RETRY_POLICY: RetryPolicy = RetryPolicy(5, 0)
    }
}
