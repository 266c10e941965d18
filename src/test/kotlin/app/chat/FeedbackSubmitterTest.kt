package app.chat

import android.app.Application
import api.BackEndForTests
import app.account2.Analytics
import app.voice2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The feedback page's submit: the questionnaire reaches the back end, the result reaches the page, the email is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSubmitterTest {
    @Test
    fun feedbackIsSentAndTheEmailRemembered() = runBlocking {
        val backEnd = BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        val vm = ChatViewModel()
        val results = ArrayList<Int>()
        val collector = launch(Dispatchers.Unconfined) { vm.messageState.collect { results.add(it) } }
        FeedbackSubmitter(vm, "fay@example.org", "More voices, please.", "fay@example.org").submit()
        collector.cancel()

        assertEquals(listOf(0), results)
        assertEquals(false, vm.logBuffer.flow.value)
        val sent = backEnd.feedback.last()
        assertEquals("fay@example.org", sent.getString("account"))
        assertEquals("More voices, please.", sent.getJSONArray("data").getJSONObject(1).getJSONObject("answer").getString("box_content"))
        assertEquals("fay@example.org", Analytics.prefs().getKV("last_feedback_email", null))
    }
}
