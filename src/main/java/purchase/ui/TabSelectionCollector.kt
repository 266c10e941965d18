/*
 * Fills the SKU adapter with the first list when tab 0 is selected and the second for any other
 * tab.
 */
package purchase.ui

import app.purchase3.SkuItem

internal class TabSelectionCollector(private val dialogFragment: ValueAddedDialog) {

    suspend fun emit(value: Pair<List<SkuItem>?, List<SkuItem>?>?) {
        val selectedTab = dialogFragment.getBinding().tabValueAddedSelection.selectedTabPosition
        val items = if (selectedTab == 0) value?.first else value?.second
        dialogFragment.skuAdapter.setItems(items)
        // Descriptions are refreshed only when the adapter reports a selected item.
        dialogFragment.skuAdapter.selectedItem()?.let(dialogFragment::updateDescriptions)
    }
}
