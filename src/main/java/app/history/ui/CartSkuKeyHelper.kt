/*
 * Collects playState from the history view model and turns each ItemSelection into a call to the
 * selection manager's updateSelectedItems, with either this page's files or null.
 */
package app.history.ui

import app.util.CoroutineUtils
import app.download.ItemSelection
import com.melvaria.history.repo.HistoryFileSubViewModel

class CartSkuKeyHelper(private val q: HistoryAudioSubFragment) {

    suspend operator fun invoke() {
        val defaultPage = HistoryAudioSubFragment.DEFAULT_PAGE
        CoroutineUtils.collect(
            q.historyFileViewModel.playState,
            this::onItemSelection
        )
    }

    // Selects every item of this page, or clears the selection otherwise
    private suspend fun onItemSelection(param: ItemSelection) {
        val defaultPage = HistoryAudioSubFragment.DEFAULT_PAGE
        val selectionManager = (q.getViewModel() as HistoryFileSubViewModel).selectionManager
        val page = q.page
        val playingIndex = param.playingIndex
        // Both checks must pass: with page 2, playingIndex 2 and isPlaying true sends every file,
        // while playingIndex 2 with isPlaying false, or playingIndex 1, sends null.
        val selectedItems = if (playingIndex == page && param.isPlaying) {
            q.adapter.differ.currentList.map { it.downloadFile }
        } else {
            null
        }
        selectionManager.updateSelectedItems(selectedItems)
    }
}
