package app.tts

import android.app.Application
import api.BackEndForTests
import app.media.MediaProbe
import app.voice2.CommonUtils
import app.voice2.UserParameter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Voiceover's generation (J9): the text goes to the back end in the chosen voice and comes back as downloaded speech. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertVoiceUseCaseTest {
    @Before
    fun setUp() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
    }

    private fun voice(speaker: String, text: String) =
        UserParameter("a@b.example", speaker, 1, "English(US)", "Adam", "voice", null, text, 0, null, null)

    @Test
    fun textBecomesSpeechInTheChosenVoice() = runBlocking {
        val languages = TtsLanguages.getTPLanguageList()!!.associateBy { it.name }
        val long = "Hello. This sentence is a good deal longer, so the speech made from it lasts longer too."
        val short = ConvertVoiceUseCase().convertVoices(listOf(voice("en_adam", "Hello.")), "Hello.", languages)
        val longer = ConvertVoiceUseCase().convertVoices(listOf(voice("en_adam", long)), long, languages)
        assertEquals(200, short.status)
        assertEquals(6, short.data!!.costCharacters)
        val shortSeconds = MediaProbe.getDuration(short.data!!.audioFileList.single()!!.path!!).toDouble()
        val longSeconds = MediaProbe.getDuration(longer.data!!.audioFileList.single()!!.path!!).toDouble()
        assertTrue(shortSeconds > 0.3)
        assertTrue(longSeconds > 3 * shortSeconds)
    }

    @Test
    fun anUnknownVoiceGivesTheServerStatusAndNoAudio() = runBlocking {
        val result = ConvertVoiceUseCase().convertVoices(listOf(voice("no_such_voice", "Hello.")), "Hello.", emptyMap())
        assertEquals(10001, result.status)
        assertNull(result.data)
    }
}
