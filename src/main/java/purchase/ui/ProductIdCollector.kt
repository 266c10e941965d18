/*
 * Applies each product id from a flow to the product list: it moves the adapter's selection,
 * redraws the old and new rows, scrolls the new row into view, then refreshes the benefit list and
 * sku state for that item.
 */
package purchase.ui

import com.melvaria.android.purchase.databinding.FragmentPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ProductIdCollector(private val fragment: PurchaseFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        val layoutManager = (fragment.getBinding() as FragmentPurchaseBinding).rvProducts.layoutManager
        val adapter = fragment.productAdapter
        if (layoutManager != null) {
            adapter.selectedId = value
            val original = adapter.selectedIndex
            adapter.selectedIndex = adapter.findSelectedIndex()
            // Example: if the selection moves from 1 to 3, rows 1 and 3 redraw; an unchanged index
            // redraws nothing.
            if (original != adapter.selectedIndex) {
                adapter.notifyItemChanged(original)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }

            if (layoutManager.findViewByPosition(adapter.selectedIndex) == null) {
                layoutManager.scrollToPosition(adapter.selectedIndex)
            }
        }

        // This runs even with no layout manager, and then uses the previous selectedIndex; an
        // out-of-range index gives a null item.
        val item = adapter.items?.getOrNull(adapter.selectedIndex)
        fragment.benefitAdapter.submitList(item?.benefits)
        PurchaseFragment.bindSkuState(fragment, item)
    }
}
