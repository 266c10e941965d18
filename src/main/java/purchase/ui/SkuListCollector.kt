/*
 * Replaces the flyer adapter's sku list on each emission, recomputes the selected position,
 * redraws all rows and rebuilds the description from the selected sku's info, which is null when
 * the position is out of range.
 */
package purchase.ui

import app.purchase3.FlyerProductUiBean
import kotlinx.coroutines.flow.FlowCollector

internal class SkuListCollector(
    private val fragment: PurchaseFlyerFragment
) : FlowCollector<List<FlyerProductUiBean>> {

    override suspend fun emit(value: List<FlyerProductUiBean>) {
        val adapter = fragment.adapter
        adapter.skus = value
        adapter.selectedPosition = adapter.findSelectedIndex()
        adapter.notifyDataSetChanged()
        PurchaseFlyerFragment.buildDescription(fragment, adapter.skus?.getOrNull(adapter.selectedPosition)?.sku?.skuInfo)
    }
}
