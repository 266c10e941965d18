package album.ui

import com.melvaria.album.Source
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Album picker: files are chosen in order, up to the caller's limit, and a removal closes the gap. */
@RunWith(RobolectricTestRunner::class)
class AlbumSelectionTest {
    private fun source(id: Long) = Source(id, "image/jpeg", "/sdcard/DCIM/$id.jpg", 1, 0, 0, 0, "/$id.jpg", "DCIM", 1, 1, null, null, null)

    @Test
    fun choosesInOrderUpToTheLimitAndRenumbersAfterARemoval() = runBlocking {
        val loader = SourceLoader().apply { fileList.maxSelectNum = 2 }
        val files = (1L..3L).map(::source)
        loader.sourcesFlow.value = files
        assertTrue(loader.fileList.select(files[2], true))
        assertTrue(loader.fileList.select(files[0], true))
        assertFalse(loader.fileList.select(files[1], true))
        assertEquals(listOf(1, null, 0), loader.flow.first().map { it.selectedOrder })
        loader.fileList.select(files[2], false)
        assertEquals(listOf(0, null, null), loader.flow.first().map { it.selectedOrder })
        // A file no longer on the device leaves the selection.
        loader.sourceList.update(files.drop(1))
        assertEquals(0, loader.fileList.selectionFlow.state.value.count)
    }
}
