/*
 * Replays an install referrer as an INSTALL_REFERRER intent whose "referrer" extra carries the
 * URL. It calls onReceive directly on either a Tag Manager or an Analytics receiver, chosen by the
 * flag, and runs as a Runnable posted to the main looper.
 */
package app.referrer

import android.content.Intent
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver

class ReferrerReceiverTask(
    private val useGooglePlayReceiver: Boolean,
    private val referrerUrl: String,
    private val tracker: ReferrerTracker
) : Runnable {

    override fun run() {
        val receiver = if (useGooglePlayReceiver) {
            InstallReferrerReceiver()
        } else {
            CampaignTrackingReceiver()
        }

        val intent = Intent("com.android.vending.INSTALL_REFERRER").apply {
            putExtra("referrer", referrerUrl)
        }

        receiver.onReceive(tracker.context.applicationContext, intent)
    }
}
