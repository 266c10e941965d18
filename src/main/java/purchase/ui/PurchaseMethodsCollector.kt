/*
 * Rebuilds the product list each time the summary pair arrives: it picks one list by the selected
 * payment tab, recomputes the selection, redraws every row and binds the selected item's sku
 * state.
 */
package purchase.ui

import app.purchase3.ProductUiBean
import com.melvaria.android.purchase.databinding.FragmentPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseMethodsCollector(private val fragment: PurchaseFragment) :
    FlowCollector<Pair<List<ProductUiBean>, List<ProductUiBean>>?> {
    override suspend fun emit(value: Pair<List<ProductUiBean>, List<ProductUiBean>>?) {
        val adapter = fragment.productAdapter
        val index = (fragment.getBinding() as FragmentPurchaseBinding).tabPurchaseMethods.selectedTabPosition
        // Tab 0 takes the pair's first list and every other tab takes the second; a null pair
        // leaves the adapter with null items.
        adapter.items = when (index) {
            0 -> value?.first
            else -> value?.second
        }

        adapter.selectedIndex = adapter.findSelectedIndex()
        adapter.notifyDataSetChanged()
        PurchaseFragment.bindSkuState(fragment, adapter.items?.getOrNull(adapter.selectedIndex))
    }
}
