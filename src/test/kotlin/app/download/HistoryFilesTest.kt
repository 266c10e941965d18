/*
 * Tests HistoryFileSubViewModel over the page-1 history source. save writes a small file and
 * records it with DownloadFileInsertAction. model pairs a fresh DownloadViewModel with that
 * source, and names reads the current emission of fileListFlow. The tests set searchState, drive
 * the selection holder and run InsertRecordLambda, ReleaseAndRefreshLambda and
 * SynthesizeResultLambda, reading the list back after each step. The expected lists match queries
 * regardless of case, and each puts the later-saved record first.
 */
package app.download

import android.net.Uri
import android.os.Looper
import app.media2.ShareFileHelper
import app.history.ui.HistoryAudioSubFragment
import app.voice2.DownloadFileInsertAction
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.repo.HistoryFileSubViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** History: files the multi-voice job saved are listed, searched, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilesTest {
    /**
     * The file's text is only its name; what the list needs is the record with the file's uri.
     */
    private fun save(name: String) = runBlocking(Dispatchers.IO) {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.mp3").apply { writeText(name) }
        DownloadFileInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "mp3", file.name, name, Uri.fromFile(file).toString(), "me", "")(null)
    }

    private fun model(): HistoryFileSubViewModel =
        HistoryFileSubViewModel(DownloadViewModel(), HistoryAudioSubFragment().apply { page = 1 }.historyAudioSource())

    /**
     * first() takes the current emission, so each call reflects the search value set just before
     * it.
     */
    private fun names(vm: HistoryFileSubViewModel) = runBlocking { vm.fileListFlow.first().map { it.downloadFile.customName } }

    @Test
    fun savedFilesAreListedSearchedRenamedAndDeleted() {
        save("News of the morning"); save("News of the evening")
        // The query is set before the first read, so only the two news records are listed.
        val vm = model().apply { searchState.flow.value = "news" }
        assertEquals(listOf("News of the evening", "News of the morning"), names(vm))
        vm.searchState.flow.value = "MORNING"
        assertEquals(listOf("News of the morning"), names(vm))
        val file = runBlocking { vm.fileListFlow.first() }.single().downloadFile
        // InsertRecordLambda given a new name renames the record, which keeps its place after the
        // evening entry.
        runBlocking(Dispatchers.IO) { InsertRecordLambda(file, "News at breakfast")() }
        vm.searchState.flow.value = "news"
        assertEquals(listOf("News of the evening", "News at breakfast"), names(vm))
        // After the release and refresh, the record no longer appears in the list.
        runBlocking(Dispatchers.IO) { ReleaseAndRefreshLambda(file, vm.mainViewModel)() }
        assertEquals(listOf("News of the evening"), names(vm))
    }

    @Test
    fun batchDeleteRemovesOnlyTheSelectedFilesAndLeavesSelectionMode() {
        save("Batch one"); save("Batch two"); save("Batch three")
        val vm = model().apply { searchState.flow.value = "batch" }
        val beans = runBlocking { vm.fileListFlow.first() }
        // The three records are handed to the selection holder; setFilesSelected then ticks every
        // record except "Batch two".
        vm.selectionHolder.updateSelectedItems(beans.map { it.downloadFile })
        vm.setFilesSelected(beans.filter { it.downloadFile.customName != "Batch two" }, true)
        // Files outside the page's selection map are not counted: the count stays 2.
        vm.setFilesSelected(listOf(beans[0].copy(downloadFile = beans[0].downloadFile.copy(id = 99))), true)
        assertEquals(2, vm.selectionHolder.state.value.selectedCount)
        // The flags follow list order; "Batch two" sits in the middle in either order, so only it
        // is unticked.
        assertEquals(listOf(true, false, true), runBlocking { vm.fileListFlow.first() }.map { it.isSelect })
        // Only the ticked records are removed, and selection mode ends afterwards.
        runBlocking(Dispatchers.IO) { vm.downloadSelectedFiles() }
        assertEquals(listOf("Batch two"), names(vm))
        assertFalse(vm.selectionHolder.state.value.isSelecting)
    }

    @Test
    fun aTappedFilePlaysAndItsRowShowsPlaying() {
        save("Sunset tune")
        val vm = model().apply { searchState.flow.value = "tune" }
        val file = runBlocking { vm.fileListFlow.first() }.single().downloadFile
        // The player takes the synthesized copy in the "tts" cache, by the file's name.
        val app = RuntimeEnvironment.getApplication()
        // Writing the file makes the cached copy exist at the path the player resolves.
        val cached = ShareFileHelper.resolveCacheFile(app, "tts", file.name).apply { writeText("voice") }
        // Robolectric's media player plays only sources that have registered media info; here the
        // info is a 4000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(cached)), ShadowMediaPlayer.MediaInfo(4000, 0))
        runBlocking { SynthesizeResultLambda(file, vm.mainViewModel)() }
        // Idling the main looper runs the player callbacks posted by the lambda before isPlay is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), runBlocking { vm.fileListFlow.first() }.map { it.isPlay })
    }
}
