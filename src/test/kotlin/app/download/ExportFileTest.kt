/*
 * Tests VoiceExportViewModel's conversions. load stores a history record for a file, takes the
 * newest id from HistoryAudioSubFragment's source and has a fresh view model load it. Each test
 * then picks a format by its displayed name and calls transformToFormat. The output is checked
 * with MediaProbe and with mobile-ffmpeg's ffprobe. Inputs come from FFmpeg's lavfi sine source.
 * Records made with VoiceCloneInsertAction carry a TTS config, and its text drives both the
 * preview and the SRT cues.
 */
package app.download

import android.net.Uri
import app.history.ui.HistoryAudioSubFragment
import app.media.MediaProbe
import app.voice2.DownloadFileInsertAction
import app.voice2.LocalVoiceSetting
import app.voice2.VoiceCloneInsertAction
import app.voice2.VoiceSetting
import com.arthenica.mobileffmpeg.Config
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Export: a history file is loaded by id and converted through FFmpeg. */
@RunWith(RobolectricTestRunner::class)
class ExportFileTest {
    /**
     * A getter, so every read returns the current test's application rather than one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun load(wav: File): VoiceExportViewModel = runBlocking {
        // The database insert runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // The action is built with the row's fields and then invoked with null.
            DownloadFileInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "wav", wav.name, "Tone", Uri.fromFile(wav).toString(), "me", "")(null)
        }
        // Page 1 is where these plain download records are listed; the first item of the first
        // emission is taken as the record just inserted.
        val id = HistoryAudioSubFragment().apply { page = 1 }.historyAudioSource().first().first().id
        VoiceExportViewModel().apply { loadDownloadRecord(id) }
    }

    /**
     * Formats are matched by their localised string, and first throws if no entry has that name.
     */
    private fun VoiceExportViewModel.format(res: Int) = formats.value.first { it.name == app.getString(res) }

    @Test
    fun mp3AndMp4ExportsConvertTheRecordedVoice() {
        // A WAV record, as the app keeps its voices.
        val voice = File(app.cacheDir, "tone.wav")
        // nativeFFmpegExecute returns 0 on success; -y overwrites a file left in the cache by
        // another test.
        assertEquals(0, Config.nativeFFmpegExecute(arrayOf("-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-y", voice.path)))
        val vm = load(voice)
        // A multi-voice record with no extra and no TTS config: state 1.
        assertEquals(1, vm.progress.value)
        val mp3 = runBlocking { vm.transformToFormat(vm.format(R.string.format_mp3)) }
        assertEquals("Tone.mp3", mp3.name)
        // The MP3 must keep the source's two seconds, within 0.1 s.
        assertEquals(2.0, MediaProbe.getDuration(mp3.path).toDouble(), 0.1)
        // MP4: the app's picture as a still frame over the voice.
        val mp4 = runBlocking { vm.transformToFormat(vm.format(R.string.format_mp4)) }
        // The codec_type entries come out as csv lines, one for each stream.
        assertEquals(0, Config.nativeFFprobeExecute(arrayOf("-v", "error", "-show_entries", "stream=codec_type", "-of", "csv", mp4.path)))
        // The expected MP4 has a video stream first, then the audio stream.
        assertEquals("stream,video\nstream,audio", Config.b().trim())
        // The whole voice is in it.
        assertEquals(0, Config.nativeFFprobeExecute(arrayOf("-v", "error", "-select_streams", "a", "-show_entries", "stream=duration", "-of", "csv=p=0", mp4.path)))
        assertEquals(2.0, Config.b().trim().toDouble(), 0.1)
    }

    @Test
    fun aFileFfmpegCannotReadFailsTheConversion() {
        // A file holding plain text gives FFmpeg nothing it can decode.
        val bad = File(app.cacheDir, "broken.wav").apply { writeText("not audio") }
        val vm = load(bad)
        // The failure surfaces as a HistoryException whose message is the transform_failed string.
        val e = assertThrows(HistoryException::class.java) { runBlocking { vm.transformToFormat(vm.format(R.string.format_wav)) } }
        assertEquals(app.getString(R.string.transform_failed), e.message)
    }

    @Test
    fun srtExportTimesTheTextOverTheVoicesLength() {
        val voice = File(app.cacheDir, "speech.wav")
        assertEquals(0, Config.nativeFFmpegExecute(arrayOf("-f", "lavfi", "-i", "sine=duration=2", "-y", voice.path)))
        runBlocking(Dispatchers.IO) {
            VoiceCloneInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "wav", voice.name, "Speech", Uri.fromFile(voice).toString(),
                "Ann", 1, "English", "calm", "Hello world", "", "me", LocalVoiceSetting(), VoiceSetting(null, null, null))(null)
        }
        // Page 0 is where records with a TTS config are listed.
        val id = runBlocking { HistoryAudioSubFragment().apply { page = 0 }.historyAudioSource().first().first().id }
        val vm = VoiceExportViewModel().apply { runBlocking { loadDownloadRecord(id) } }
        // A TTS record (it has a config): state 2; the preview is the config's text.
        assertEquals(2, vm.progress.value)
        assertEquals("Hello world", runBlocking { vm.readAudioConfigPreview() })
        // 2000 ms over 11 characters: 181 ms a character, so the merged line ends at 1991 ms.
        val srt = runBlocking { vm.transformToFormat(vm.format(R.string.format_srt)) }
        // The expected SRT is a single cue: its index, the time range, the text and a closing
        // blank line.
        assertEquals("1\n00:00:00,000 --> 00:00:01,991\nHello world\n", srt.readText())
    }

    @Test
    fun aWordOverThirtyCharactersIsCutAndItsRestJoinsTheNextWord() {
        val voice = File(app.cacheDir, "long.wav")
        assertEquals(0, Config.nativeFFmpegExecute(arrayOf("-f", "lavfi", "-i", "sine=duration=2", "-y", voice.path)))
        // Thirty-five A's, a space and "bb": one word longer than thirty characters, followed by a
        // short one.
        val text = "A".repeat(35) + " bb"
        runBlocking(Dispatchers.IO) {
            VoiceCloneInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "wav", voice.name, "Long", Uri.fromFile(voice).toString(),
                "Ann", 1, "English", "calm", text, "", "me", LocalVoiceSetting(), VoiceSetting(null, null, null))(null)
        }
        // The record is found by its custom name rather than by its position in the list.
        val id = runBlocking { HistoryAudioSubFragment().apply { page = 0 }.historyAudioSource().first().first { it.customName == "Long" }.id }
        val vm = VoiceExportViewModel().apply { runBlocking { loadDownloadRecord(id) } }
        // Each SRT cue takes four lines (index, time range, text, blank), so the lines at index %
        // 4 == 2 are the cue texts.
        val cues = runBlocking { vm.transformToFormat(vm.format(R.string.format_srt)) }.readLines().filterIndexed { i, _ -> i % 4 == 2 }
        // The first cue holds thirty A's; the five left over share the second cue with "bb".
        assertEquals(listOf("A".repeat(30), "AAAAA bb"), cues)
    }
}
