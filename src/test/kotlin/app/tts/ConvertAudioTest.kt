/*
 * Runs ConvertAudioLambda on WAV files made by the ffmpeg command-line tool. It measures the
 * output with ffmpeg's volumedetect filter and with MediaProbe. The first test needs the BGM table
 * filled by the started back end. The second builds the local voice setting through
 * SettingsUpdateLambda.
 */
package app.tts

import api.BackEndForTests
import app.voice2.LocalVoiceSetting
import app.voice2.bgmCount
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local processing of a voice's settings: a picked background music is mixed under the speech, for the speech's length; a voice volume set on its slider changes the loudness. */
@RunWith(RobolectricTestRunner::class)
class ConvertAudioTest {
    /**
     * stderr is merged into stdout, where volumedetect prints its figures. The output is read to
     * the end before waitFor, so a full pipe cannot stall the process. ffmpeg must be on the PATH.
     */
    private fun ffmpeg(vararg args: String): String =
        ProcessBuilder(listOf("ffmpeg", "-hide_banner") + args).redirectErrorStream(true).start().let { p -> p.inputStream.bufferedReader().readText().also { p.waitFor() } }

    @Test
    fun thePickedMusicIsHeardUnderTheSpeech() {
        BackEndForTests.start()
        // The app seeds its BGM table (the tracks the stand-in serves) at start.
        assertTrue(api.awaitMain(20) { runBlocking { MelvaRiaDB.bgmDao().bgmCount() } > 0 })
        // The temp file is deleted so that ffmpeg creates it, rather than stopping to ask about
        // overwriting an existing file.
        val silence = File.createTempFile("silence", ".wav").apply { delete() }
        ffmpeg("-f", "lavfi", "-i", "anullsrc=r=22050:cl=mono", "-t", "3", silence.path)
        val out = api.offMain { kotlinx.coroutines.coroutineScope { ConvertAudioLambda(TtsAudioFetcher(), LocalVoiceSetting(bgm = "2"), silence)(this) } }.getOrThrow()
        assertEquals(3.0, app.media.MediaProbe.getDuration(out.path).toDouble(), 0.2)
        // volumedetect reports -inf for pure silence, so a finite maximum above -40 dB shows the
        // music was mixed in.
        val max = Regex("max_volume: (-?[0-9.]+|-inf) dB").find(ffmpeg("-i", out.path, "-af", "volumedetect", "-f", "null", "-"))!!.groupValues[1]
        assertTrue("max volume $max dB", max != "-inf" && max.toDouble() > -40)
    }

    @Test
    fun theVoiceVolumeSliderChangesTheLoudness() {
        val tone = File.createTempFile("tone", ".wav").apply { delete() }
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", tone.path)
        fun mean(f: File) = Regex("mean_volume: (-?[0-9.]+) dB").find(ffmpeg("-i", f.path, "-af", "volumedetect", "-f", "null", "-"))!!.groupValues[1].toDouble()
        // The -20 passed here is the slider value. The assert below expects it as a 20 dB drop in
        // mean volume, within 1 dB.
        val user = app.ui.SettingsUpdateLambda(-20f, 3).updateMessage(app.voice2.UserParameter("u", "en_adam", 1, "English(US)", "Adam", "voice", null, "", 0, null, null))
        val out = api.offMain { kotlinx.coroutines.coroutineScope { ConvertAudioLambda(TtsAudioFetcher(), user.localVoiceSetting, tone)(this) } }.getOrThrow()
        assertEquals(-20.0, mean(out) - mean(tone), 1.0)
    }
}
