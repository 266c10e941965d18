/*
 * Sends TextRequests through PlatformShareUtil.show and reads the result from Robolectric's
 * ShadowToast after letting the main looper run for 250 ms. show fills in the request's length
 * when none is given, choosing it by text length. An empty text shows no toast.
 */
package share.toast

import android.app.Application
import android.os.Looper
import android.widget.Toast
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's toasts (the back-press hint, the delete-account hint) go through PlatformShareUtil.show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformShareUtilTest {
    @Before
    fun setUp() {
        app.voice2.CommonUtils.appContext = RuntimeEnvironment.getApplication()
    }

    /**
     * A type of -1 means no length was given. show writes the chosen length back into the same
     * request object, which the length test then reads.
     */
    private fun request(text: String, length: Int = -1) = TextRequest().apply { content = text; type = length }

    @Test
    fun onlyTheLatestOfTwoQuickRequestsIsShown() {
        PlatformShareUtil.show(request("first", 0))
        PlatformShareUtil.show(request("second", 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("second", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLengthFollowsTheTextWhenNotGiven() {
        // Twenty characters give LENGTH_SHORT and twenty-one give LENGTH_LONG, so the switch lies
        // between those two lengths.
        val short = request("x".repeat(20)).also { PlatformShareUtil.show(it) }
        val long = request("x".repeat(21)).also { PlatformShareUtil.show(it) }
        assertEquals(Toast.LENGTH_SHORT, short.type)
        assertEquals(Toast.LENGTH_LONG, long.type)
    }

    @Test
    fun emptyTextShowsNothing() {
        PlatformShareUtil.show(request(""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
