package purchase.ui

import app.util.CoroutineUtils

internal class DialogDataCollector(private val dialogFragment: ValueAddedDialog) {

    suspend fun collect() {
        val flow = dialogFragment.viewModel.skuStateFlow
        // Each emitted pair of SKU lists is routed through the selected tab's list.
        CoroutineUtils.collectWith(flow, TabSelectionCollector(dialogFragment)::emit)
    }
}
