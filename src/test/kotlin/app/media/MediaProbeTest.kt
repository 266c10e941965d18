package app.media

import android.app.Application
import api.AppClientBackEndTest
import api.BackEndForTests
import api.TtsAudioRepository
import app.converters.RawResponseConverterFactory
import app.retrofit.ApiClientBuilder
import app.voice2.CommonUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Voiceover's audio step (J9): speech made by the back-end stand-in, turned into WAV and measured by MediaProbe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaProbeTest {
    private val dir get() = RuntimeEnvironment.getApplication().cacheDir

    @Test
    fun speechFromTheBackEndBecomesWavOfTheSameLength() = runBlocking {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        val client = ApiClientBuilder().apply {
            baseUrl = "https://apis.example"
            converterFactories.add(RawResponseConverterFactory(1))
            converterFactories.add(RawResponseConverterFactory(2))
        }.build()
        val text = "Hello. The voice reads this sentence aloud."
        val body = """{"raw_text":"$text","convert_data":[{"text":"$text","voice_id":"en_adam","speed":1,"volume":50,"pitch":50,"pos":0}]}"""
        val answer = client.retrofit.create(AppClientBackEndTest.Tts::class.java)
            .textToSpeech(body.toRequestBody("application/json".toMediaType()))
        val mp3 = File(dir, "speech.mp3")
        assertTrue(TtsAudioRepository.downloadFromUrl(answer.data!!.convertResult!!.single().oss_url, mp3, null))
        val wav = File(dir, "speech.wav")
        assertTrue(MediaProbe.executeWithPairAlt(mp3.path, wav.path))
        val seconds = MediaProbe.getDuration(wav.path).toDouble()
        assertTrue(seconds > 1.0)
        assertEquals(MediaProbe.getDuration(mp3.path).toDouble(), seconds, 0.2)
    }

    @Test
    fun aMissingFileFailsAndHasNoDuration() = runBlocking {
        val missing = File(dir, "none.mp3").path
        assertFalse(MediaProbe.executeWithPairAlt(missing, File(dir, "none.wav").path))
        assertEquals("0", MediaProbe.getDuration(missing))
    }
}
