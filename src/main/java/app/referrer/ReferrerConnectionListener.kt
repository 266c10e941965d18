/*
 * Handles the callback from connecting to the Play install referrer service. On a setup code of 0
 * it reads the referrer string once and posts a ReferrerReceiverTask to the main thread, which
 * replays the string to a broadcast receiver. It then stores the parsed parameters and an
 * is_referrer flag in the tracker's preferences and ends the connection. When debug is off, that
 * flag makes ReferrerTracker.connect skip all later connections.
 */
package app.referrer

import android.os.Handler
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class ReferrerConnectionListener(
    private val tracker: ReferrerTracker,
    connection: InstallReferrerClient
) : InstallReferrerStateListener {

    private val client: InstallReferrerClient = connection

    override fun onInstallReferrerSetupFinished(code: Int) {
        tracker.log("onInstallReferrerSetupFinished:$code")
        // 0 is InstallReferrerResponse.OK, so any other setup result is only logged and the
        // referrer is never read.
        if (code != 0) return

        val response = try {
            // If this remote call fails, the method closes the connection and returns early, so
            // nothing is saved.
            client.installReferrer
        } catch (ex: RemoteException) {
            tracker.log("onInstallReferrerResponse:error:$ex")
            client.endConnection()
            return
        }

        val referrerUrl: String = response.installReferrer
        tracker.log("referrerUrl:${ReferrerTracker.parseReferrer(referrerUrl)}")

        val main = Handler(tracker.context.mainLooper)
        main.post(
            ReferrerReceiverTask(
                useGooglePlayReceiver = true,
                referrerUrl = referrerUrl,
                tracker = tracker
            )
        )

        tracker.prefs.edit()
            .putString("referrer", ReferrerTracker.parseReferrer(referrerUrl).toString())
            .putBoolean("is_referrer", true)
            .apply()

        // Close the connection: mark it closed and release the service binding
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        tracker.log("onInstallReferrerServiceDisconnected")
    }
}
