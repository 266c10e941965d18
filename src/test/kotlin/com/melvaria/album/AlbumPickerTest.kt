/*
 * Walks the clone screen's import flow. The local-import button opens the ImportFileDialog sheet,
 * whose album option starts AlbumActivity with a 25-file limit. The test builds that AlbumActivity
 * from the captured intent, pushes two sources into its processor, ticks them in reverse order and
 * confirms. Finally it feeds a real WAV file made by FFmpeg back to the clone screen as the
 * album's result. The until helper polls each condition while idling the main looper.
 */
package com.melvaria.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.arthenica.mobileffmpeg.Config
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Album picker: the clone import's album option opens AlbumActivity, whose chosen files come back in order and are imported. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickerTest {
    /**
     * Returns true as soon as cond holds; otherwise each round idles up to one second of
     * main-looper time and sleeps 50 ms. After 10 seconds it returns false, so callers assert on
     * the result.
     */
    private fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) { if (cond()) return true; ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        return false
    }

    /**
     * A video source whose path and name are derived from the given id.
     */
    private fun source(id: Long) = Source(id, "video/mp4", "/sdcard/DCIM/$id.mp4", 1, 0, 0, 0, "/$id.mp4", "DCIM", 1, 1, null, null, null)

    @Test
    fun theCloneImportsAlbumOptionOpensTheAlbumAndImportsWhatItReturns() {
        val clone = Robolectric.buildActivity(FileCloneActivity::class.java).setup().get()
        clone.binding.cvImportLocal.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = clone.supportFragmentManager.findFragmentByTag("ImportFileDialog") as FileCloneActivity.ImportFileDialog
        sheet.binding.tvPhotoAlbum.performClick()
        var request: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in request from
        // inside the polling condition.
        assertTrue(until { shadowOf(clone).nextStartedActivity?.also { request = it } != null })
        assertEquals(AlbumActivity::class.java.name, request!!.component!!.className)
        assertEquals(25, request!!.getIntExtra(AlbumActivity.EXTRA_MAX_SELECT, 0))
        // In the album, the second file then the first are ticked; Import returns them in that order.
        val album = Robolectric.buildActivity(AlbumActivity::class.java, request).setup().get()
        val files = listOf(source(1), source(2))
        album.albumProcessor.sourcesFlow.value = files
        // The two rows exist only once the RecyclerView has laid them out, so the clicks below
        // wait for a child count of 2.
        assertTrue(until { album.binding.rv.childCount == 2 })
        album.binding.rv.getChildAt(1).performClick()
        album.binding.rv.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        album.binding.tvConfirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        // The result list follows tick order, not list order: files[1] comes first, then files[0].
        assertEquals(listOf(files[1].uri, files[0].uri), shadowOf(album).resultIntent.getParcelableArrayListExtra<Uri>("EXTRA_OUT_URI_LIST"))
        // What the album returns is imported on the clone screen.
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "take.wav")
        // FFmpeg's lavfi sine source writes a 3-second tone to take.wav in the cache directory;
        // return code 0 means the command succeeded, so the import gets a real audio file.
        assertEquals(0, Config.nativeFFmpegExecute(arrayOf("-f", "lavfi", "-i", "sine=duration=3", "-y", voice.path)))
        // The result is delivered by hand with the WAV's file URI under the same extra the album
        // uses; the import counts as done once the view model's items are non-empty.
        shadowOf(clone).receiveResult(request, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("EXTRA_OUT_URI_LIST", arrayListOf(Uri.fromFile(voice))))
        assertTrue(until { clone.viewModel.itemsState.value.isNotEmpty() })
    }
}
