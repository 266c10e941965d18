/*
 * Checks TtsFailedResult.getMessage against the app's own string resources, so the expectations
 * follow whatever strings the build carries.
 */
package app.tts

import android.app.Application
import app.voice2.CommonUtils
import com.melvaria.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The message a failed speech request shows: by code, by mode for the paid-coin code, or the custom text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsFailedResultTest {
    @Test
    fun messageFollowsCodeModeAndCustomText() {
        val app = RuntimeEnvironment.getApplication()
        // Set to the same application the expected strings are read from.
        CommonUtils.appContext = app
        assertEquals(app.getString(R.string.error_synthesize_fail_paid_coin), TtsFailedResult(3, TtsMode.Single).getMessage())
        assertEquals(app.getString(R.string.error_synthesize_multi_fail_paid_coin), TtsFailedResult(3, TtsMode.Multiple).getMessage())
        // The code -1 falls back to error_synthesize_fail_other.
        assertEquals(app.getString(R.string.error_synthesize_fail_other), TtsFailedResult(-1, TtsMode.Single).getMessage())
        // withCustomMessage makes getMessage return the given text for code 2 instead of a
        // resource string.
        assertEquals("Only 5 left", TtsFailedResult(2, TtsMode.Single).withCustomMessage("Only 5 left").getMessage())
    }
}
