/*
 * Collects the selection manager's state and redraws the page to match it. Selection mode shows
 * the select bar, with rbSelect and btnDelete driven by the counts, and browsing mode shows the
 * search field. Every state then goes to the history view model as a SelectionChangedEvent.
 */
package app.history.ui

import android.view.View
import android.widget.CompoundButton
import app.util.CoroutineUtils
import app.download.SelectionChangedEvent
import com.melvaria.history.databinding.FragmentHistoryAudioSubBinding
import com.melvaria.history.repo.HistoryFileSubViewModel

class FileListObserver(private val q: HistoryAudioSubFragment) {

    suspend operator fun invoke() {
        val defaultPage = HistoryAudioSubFragment.DEFAULT_PAGE
        val selectionManager = (q.getViewModel() as HistoryFileSubViewModel).selectionManager
        CoroutineUtils.collect(selectionManager.state) { state ->
            // Selection mode swaps the search field for the select bar
            if (state.isSelecting) {
                val selectingPage = HistoryAudioSubFragment.DEFAULT_PAGE
                (q.getBinding() as FragmentHistoryAudioSubBinding).llSelect.visibility = View.VISIBLE
                (q.getBinding() as FragmentHistoryAudioSubBinding).etSearch.visibility = View.GONE
                val rbSelect: CompoundButton = (q.getBinding() as FragmentHistoryAudioSubBinding).rbSelect
                val totalCount = state.totalCount
                val selectedCount = state.selectedCount
                // Checked only when the counts match: 3 of 3 checks it, 2 of 3 unchecks it, and 0
                // of 0 also checks it.
                rbSelect.isChecked = selectedCount == totalCount
                (q.getBinding() as FragmentHistoryAudioSubBinding).btnDelete.isEnabled = selectedCount != 0
            } else {
                // rbSelect and btnDelete keep their last values here and stay hidden with the
                // select bar.
                val browsingPage = HistoryAudioSubFragment.DEFAULT_PAGE
                (q.getBinding() as FragmentHistoryAudioSubBinding).llSelect.visibility = View.GONE
                (q.getBinding() as FragmentHistoryAudioSubBinding).etSearch.visibility = View.VISIBLE
            }
            q.historyFileViewModel.sendEvent(SelectionChangedEvent(state.isSelecting))
        }
    }
}
