package purchase.ui

import coroutines.asAuthStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs only without a pendingId. Each emitted index selects that tab, and an index with no tab is
 * ignored.
 */
suspend fun loadData(pendingId: String?, fragment: ValueAddedDialog) {
    if (pendingId == null) {
        fragment.purchaseViewModel.uiState.asAuthStateFlow().collectLatest {
            val selectTab = fragment.binding.tabValueAddedSelection.getTabAt(it)
            if (selectTab != null) {
                fragment.binding.tabValueAddedSelection.selectTab(selectTab, true)
            }
        }
    }
}
