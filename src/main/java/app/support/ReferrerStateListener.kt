/*
 * Handles the install-referrer connection result and signals a waiting thread through an optional
 * CountDownLatch. On OK it reads the referrer details, stores the install_referrer string in a
 * shared-preferences file when it starts with one of two prefixes, and sets is_referrer_updated.
 * FEATURE_NOT_SUPPORTED only sets that flag, and other codes write nothing. Each non-throwing path
 * then unbinds the client and counts the latch down, and a service disconnect counts it down too.
 */
package app.support

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import java.util.concurrent.CountDownLatch

class ReferrerStateListener(
    referrerClient: n2.b_2,
    val listener: ba.c_2,
    val latch: CountDownLatch?
) : InstallReferrerStateListener {

    /**
     * The constructor's n2.b_2 argument is kept under the InstallReferrerClient type, and
     * releaseConnection casts it back to reach its fields.
     */
    val referrerClient: InstallReferrerClient = referrerClient

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (n4.a_2.b(this)) {
            return
        }
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrerDetails: ReferrerDetails = try {
                        referrerClient.a()
                    } catch (e: RemoteException) {
                        // The connection is released and the latch is still counted down so a
                        // waiter is not left blocked.
                        releaseConnection()
                        countDownOrReport(latch)
                        return
                    }
                    val referrerUrl = referrerDetails.a.getString("install_referrer")
                    // Only a non-null string with one of the two prefixes is stored; a referrer
                    // such as "utm_source=x" is skipped, though the updated flag below is still
                    // set.
                    if (referrerUrl != null &&
                        (referrerUrl.startsWith("fb") || referrerUrl.startsWith("facebook"))
                    ) {
                        if (!n4.a_2.b(n3.m_2::class.java)) {
                            try {
                                val preferences = m3.w_2.a().getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    Context.MODE_PRIVATE
                                )
                                preferences.edit().putString(
                                    "install_referrer", referrerUrl
                                ).apply()
                            } catch (exception: Throwable) {
                                // A failed write is caught here, so the updated flag below is
                                // still written.
                                n4.a_2.a(n3.m_2::class.java, exception)
                            }
                        }
                    }

                    val context = m3.w_2.a()
                    context.getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    val context = m3.w_2.a()
                    context.getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            // Runs for every response code; exceptions here are swallowed so the count-down after
            // it still happens.
            // Close the connection and release the bound service
            releaseConnection()
            countDownOrReport(latch)
        } catch (e: Throwable) {
            try {
                latch?.countDown()
            } catch (countDownError: Throwable) {
                n4.a_2.a(this, countDownError)
                return
            }
            n4.a_2.a(this, e)
        }
    }

    /**
     * CountDownLatch ignores countDown once its count is zero, so with a count of one a disconnect
     * after the setup callback has no further effect.
     */
    override fun onInstallReferrerServiceDisconnected() {
        latch?.countDown()
    }

    private fun releaseConnection() {
        try {
            val client = referrerClient as n2.b_2
            client.a = 3
            if (client.d != null) {
                p3.d_2.o("Unbinding from service.")
                client.b.unbindService(client.d)
                client.d = null
            }
            client.c = null
        } catch (e: Exception) {
        }
    }

    private fun countDownOrReport(latch: CountDownLatch?) {
        try {
            latch?.countDown()
        } catch (e: Throwable) {
            n4.a_2.a(this, e)
        }
    }
}
