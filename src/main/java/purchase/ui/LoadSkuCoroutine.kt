/*
 * Collects the view model's default sku id. Because collectLatest is used, a new id cancels work
 * still running for the old one. Each id becomes the adapter's selection: the old and new rows are
 * redrawn and the list scrolls to the new row. The share area is then shown for discounted items,
 * and the descriptions are updated.
 */
package purchase.ui

import android.view.View
import com.melvaria.android.purchase.databinding.DialogValueAddedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoadSkuCoroutine(private val owner: ValueAddedDialog) {
    suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.defaultSkuId.collectLatest { skuId ->
            val layoutManager = (owner.binding as DialogValueAddedBinding).rvSkuList.layoutManager
            val adapter = owner.skuAdapter
            // Without a layout manager the selection is left unchanged, but the share and
            // description steps still run on the previous selection.
            if (layoutManager != null) {
                adapter.selectedId = skuId
                val previousIndex = adapter.selectedIndex
                val newIndex = adapter.indexOfSelectedId()
                adapter.selectedIndex = newIndex
                // Both rows are rebound so the old one loses its highlight. For example, moving
                // from 2 to 0 rebinds rows 0 and 2, and nothing is rebound when the index stays
                // the same.
                if (previousIndex != newIndex) {
                    adapter.notifyItemChanged(newIndex)
                    adapter.notifyItemChanged(previousIndex)
                }
                val position = adapter.selectedIndex
                // Scroll only when the selected item is not laid out yet.
                if (layoutManager.findViewByPosition(position) == null) {
                    layoutManager.scrollToPosition(position)
                }
            }

            val selectedItem = adapter.selectedItem()
            val skuKey = selectedItem?.skuInfo?.id

            // The area is shown when the sku is not recorded as visible (a missing key counts as
            // false) and it has a discount; this block never hides it.
            if (!(owner.shareVisibility.getOrDefault(skuKey, false)) &&
                selectedItem?.skuInfo?.discountId != null
            ) {
                (owner.binding as DialogValueAddedBinding).llShareArea.visibility = View.VISIBLE
            }

            selectedItem?.let { owner.updateDescriptions(it) }
        }
    }
}
