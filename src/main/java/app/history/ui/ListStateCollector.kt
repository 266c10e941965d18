/*
 * Collects currentPage from the history view model and, when it matches this fragment's page,
 * sends an EmptyStateEvent about the adapter's current list.
 */
package app.history.ui

import app.util.CoroutineUtils
import app.download.EmptyStateEvent

class ListStateCollector(private val q: HistoryAudioSubFragment) {

    suspend operator fun invoke() {
        val defaultPage = HistoryAudioSubFragment.DEFAULT_PAGE
        CoroutineUtils.collect(
            q.historyFileViewModel.currentPage,
            this::invokeSuspend
        )
    }

    private suspend fun invokeSuspend(currentPage: Int) {
        if (currentPage == q.page) {
            val viewModel = q.historyFileViewModel
            val adapter = q.adapter
            val differ = adapter.differ
            val currentList = differ.currentList
            val notEmpty = currentList.isNotEmpty()
            // The flag is true when at least one item is listed and false for an empty list.
            viewModel.sendEvent(EmptyStateEvent(notEmpty))
        }
    }
}
