/*
 * Feeds ReferrerConnectionListener a fixed referrer through a subclass of InstallReferrerClient,
 * then checks what ReferrerTracker keeps in its prefs and hands on. The subclass calls the
 * listener straight from startConnection, so setup and reading both happen inside that one call.
 * The main looper is then idled for any work posted to it. A third test checks parseReferrer on
 * its own.
 */
package app.referrer

import android.os.Bundle
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The install referrer is read once from the Play Store's service and kept in prefs ellerix_track. */
@RunWith(RobolectricTestRunner::class)
class ReferrerTrackerTest {
    /** The Play Store's referrer service, answering [code] and then [referrer]. */
    private class PlayStore(private val referrer: String, private val code: Int = 0) : InstallReferrerClient() {
        var ended = false
        /**
         * Ready until endConnection is called; the tests read that call through ended.
         */
        override fun isReady() = !ended
        override fun startConnection(listener: InstallReferrerStateListener) = listener.onInstallReferrerSetupFinished(code)
        override fun endConnection() { ended = true }
        /**
         * The referrer string sits under the install_referrer key of the Bundle that
         * ReferrerDetails wraps.
         */
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }

    private val tracker = ReferrerTracker(RuntimeEnvironment.getApplication(), false, null)

    @Test
    fun theReferrerIsStoredAndHandedToTheCampaignReceiver() {
        val playStore = PlayStore("utm_source=newsletter&utm_medium=email")
        playStore.startConnection(ReferrerConnectionListener(tracker, playStore))
        shadowOf(Looper.getMainLooper()).idle()

        // The stored value is the referrer parsed into JSON, not the raw query string.
        assertEquals("newsletter", JSONObject(tracker.prefs.getString("referrer", null)!!).getString("utm_source"))
        assertTrue(tracker.prefs.getBoolean("is_referrer", false))
        assertTrue(playStore.ended)
        // The raw, unparsed string is what reaches CampaignTrackingReceiver.received.
        assertEquals("utm_source=newsletter&utm_medium=email", CampaignTrackingReceiver.received.last())
    }

    @Test
    fun aFailedSetupStoresNothingAndKeepsTheConnection() {
        val playStore = PlayStore("utm_source=newsletter", code = 2)
        // With a setup code other than 0, the listener reads nothing: no referrer is stored and
        // endConnection is not called.
        playStore.startConnection(ReferrerConnectionListener(tracker, playStore))

        assertNull(tracker.prefs.getString("referrer", null))
        assertFalse(playStore.ended)
    }

    @Test
    fun referrerPartsSplitAtTheFirstEqualsSign() {
        // Parts split at &. "b=x=y" keeps everything after its first = as the value, and "c",
        // having no =, gives no key.
        val parsed = ReferrerTracker.parseReferrer("a=1&b=x=y&c")
        assertEquals("1", parsed.getString("a"))
        assertEquals("x=y", parsed.getString("b"))
        assertFalse(parsed.has("c"))
    }
}
