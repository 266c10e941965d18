/*
 * Only when pendingId is null, selects the tab whose index the view model emits; indexes with no
 * tab are skipped.
 */
package purchase.ui

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.collectLatest

suspend fun loadData(pendingId: String?, fragment: ValueAddedDialog) {
    if (pendingId == null) {
        fragment.viewModel.uiState.filterIsInstance<Int>().collectLatest {
            val selectTab = fragment.binding.tabValueAddedSelection.getTabAt(it)
            if (selectTab != null) {
                fragment.binding.tabValueAddedSelection.selectTab(selectTab, true)
            }
        }
    }
}
