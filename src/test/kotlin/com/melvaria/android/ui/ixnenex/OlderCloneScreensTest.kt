/*
 * Starts two clone screens straight from intents and follows each through its main action. Each
 * test builds a screen, polls the main looper through awaitMain until its state holds, clicks a
 * button, then drains the application's started activities to see where it went. Every test hands
 * in a generated WAV tone.
 */
package com.melvaria.android.ui.ixnenex

import android.content.Intent
import android.view.View
import api.BackEndForTests
import com.melvaria.android.R
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older file-clone screens (nothing opens them): CloneFileActivity and UploadIxneNexActivity, started directly. */
@RunWith(RobolectricTestRunner::class)
class OlderCloneScreensTest {
    /**
     * JUnit makes one instance per test, so this runs before each test.
     */
    init {
        BackEndForTests.start()
        // FileProvider keeps each authority's folders in a static cache, which may hold an earlier test's app folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Returns whether done held in time instead of asserting, so each call is wrapped in
     * assertTrue.
     */
    private fun await(done: () -> Boolean) = api.awaitMain(10, done)

    /** A 3 s mono 16 kHz WAV tone in a temporary file. */
    private fun wav(): File {
        // 48000 samples at 16000 Hz make 3 s; at 2 bytes each the file is 44 + 96000 = 96044
        // bytes.
        val samples = 48000
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // A standard PCM WAV header: mono, 16000 Hz, 32000 bytes per second, 16-bit samples.
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        // A 440 Hz sine at amplitude 8000, well inside the 16-bit range.
        for (i in 0 until samples) b.putShort((Math.sin(i * 2 * Math.PI * 440 / 16000) * 8000).toInt().toShort())
        return File.createTempFile("sample", ".wav").apply { writeBytes(b.array()) }
    }

    /**
     * It stops at the first null, so each call takes every queued start off the application's
     * queue, and callers keep a list across polls for that reason.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    @Test
    fun aFileSharedToTheOlderCloneScreenIsListedAndItsCloneStartsTheTrialClone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CloneFileActivity::class.java).setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(wav()))
        val page = Robolectric.buildActivity(CloneFileActivity::class.java, intent).setup().get()
        assertTrue(await { page.binding.rv.adapter!!.itemCount == 1 && page.binding.tvClone.isEnabled })
        page.findViewById<View>(R.id.tv_clone)!!.performClick()
        val seen = ArrayList<String>()
        assertTrue(await { seen += started().map { it.component!!.className }; ExperienceCloneActivity::class.java.name in seen })
        assertTrue(page.isFinishing)
    }

    @Test
    fun theUploadedAudioIsSharedAndTheScreenGoesOnToTheMainScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadIxneNexActivity::class.java).putExtra("file_path", wav().path)
        val page = Robolectric.buildActivity(UploadIxneNexActivity::class.java, intent).setup().get()
        assertTrue(await { page.viewModel.cloneInfo != null })
        page.findViewById<View>(R.id.btn_start_clone)!!.performClick()
        val seen = ArrayList<Intent>()
        // The -1 default makes a start without page_flags fail the match.
        assertTrue(await { seen += started(); seen.any { it.component?.className == "com.melvaria.android.ui.main.MainActivity" && it.getIntExtra("page_flags", -1) == 2 } })
        assertTrue(seen.any { it.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun anotherFilePickedOnReuploadReplacesTheFirstAndIsShared() {
        val path = wav().path
        val page = Robolectric.buildActivity(UploadIxneNexActivity::class.java, Intent().putExtra("file_path", path)).setup().get()
        assertTrue(await { page.viewModel.cloneInfo != null })
        // It keeps only the first 40000 bytes, so it differs from the 96044-byte original, and the
        // check below then shows the original file was overwritten.
        val other = File.createTempFile("other", ".mp3").apply { writeBytes(wav().readBytes().copyOf(40000)) }
        page.findViewById<View>(R.id.btn_reupload)!!.performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        // The reupload button starts a picker for a result, and the test answers it with RESULT_OK
        // and the second file's URI.
        shadowOf(page).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(other)))
        val seen = ArrayList<Intent>()
        assertTrue(await { seen += started(); seen.any { it.action == Intent.ACTION_CHOOSER } })
        assertTrue(File(path).readBytes().contentEquals(other.readBytes()))
    }

    @Test
    fun aScreenWithoutAFileClosesAtOnce() {
        // Built with no file_path extra, the screen is already finishing once setup returns.
        val page = Robolectric.buildActivity(UploadIxneNexActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }
}
