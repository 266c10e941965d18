/*
 * Pushes each file list from the view model into the owner fragment's adapter and toggles between
 * the list and the empty layout. It reports which layout is shown through an EmptyStateEvent on
 * historyFileViewModel.
 */
package app.history.ui

import android.view.View
import app.download.EmptyStateEvent
import kotlinx.coroutines.flow.collectLatest

class FileListCollector(private val owner: HistoryAudioSubFragment)  {
    suspend fun collect() {
        owner.apply {
            viewModel.fileListFlow.collectLatest { beans ->
                adapter.submitList(beans)
                if (beans.isNullOrEmpty().not()) {
                    binding.rvList.setVisibility(View.VISIBLE)
                    binding.layoutEmpty.setVisibility(View.GONE)
                    historyFileViewModel.sendEvent(EmptyStateEvent(true))
                } else {
                    // A null list counts as empty here. The list is made INVISIBLE rather than
                    // GONE, and the event carries false.
                    binding.rvList.setVisibility(View.INVISIBLE)
                    binding.layoutEmpty.setVisibility(View.VISIBLE)
                    historyFileViewModel.sendEvent(EmptyStateEvent(false))
                }
            }
        }
    }
}
