/*
 * Calls ConvertVoiceUseCase.convertVoices against the back end started in setUp and measures the
 * downloaded speech with MediaProbe. Durations are compared between a short and a long text rather
 * than against fixed values. The same run also checks the WAV conversion and what MediaProbe
 * returns for a missing file.
 */
package app.tts

import android.app.Application
import api.BackEndForTests
import app.media.MediaProbe
import app.voice2.CommonUtils
import app.voice2.UserParameter
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Voiceover's generation: the text goes to the back end in the chosen voice, comes back as downloaded speech, and ffmpeg (MediaProbe) converts it. */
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
        // Languages keyed by name, the shape convertVoices takes; a null list fails the test here.
        val languages = TtsLanguages.getTPLanguageList()!!.associateBy { it.name }
        val long = "Hello. This sentence is a good deal longer, so the speech made from it lasts longer too."
        val short = ConvertVoiceUseCase().convertVoices(listOf(voice("en_adam", "Hello.")), "Hello.", languages)
        val longer = ConvertVoiceUseCase().convertVoices(listOf(voice("en_adam", long)), long, languages)
        assertEquals(200, short.status)
        // costCharacters is the length of the text: "Hello." is 6 characters.
        assertEquals(6, short.data!!.costCharacters)
        val shortSeconds = MediaProbe.getDuration(short.data!!.audioFileList.single()!!.path!!).toDouble()
        val longSeconds = MediaProbe.getDuration(longer.data!!.audioFileList.single()!!.path!!).toDouble()
        assertTrue(shortSeconds > 0.3)
        // The long text is many times longer than "Hello.", so its speech must last over three
        // times as long.
        assertTrue(longSeconds > 3 * shortSeconds)
        // The ffmpeg step turns the speech into WAV of the same length.
        val wav = File(RuntimeEnvironment.getApplication().cacheDir, "speech.wav")
        assertTrue(MediaProbe.executeWithPairAlt(longer.data!!.audioFileList.single()!!.path!!, wav.path))
        assertEquals(longSeconds, MediaProbe.getDuration(wav.path).toDouble(), 0.2)
        // For a missing input, the conversion returns false and getDuration returns the string
        // "0", not a number.
        assertFalse(MediaProbe.executeWithPairAlt(File(wav.parent, "none.mp3").path, wav.path))
        assertEquals("0", MediaProbe.getDuration(File(wav.parent, "none.mp3").path))
    }

    @Test
    fun anUnknownVoiceGivesTheServerStatusAndNoAudio() = runBlocking {
        // An empty language map is enough here. The unknown speaker makes the back end answer
        // 10001, which comes back as the status, with data null.
        val result = ConvertVoiceUseCase().convertVoices(listOf(voice("no_such_voice", "Hello.")), "Hello.", emptyMap())
        assertEquals(10001, result.status)
        assertNull(result.data)
    }
}
