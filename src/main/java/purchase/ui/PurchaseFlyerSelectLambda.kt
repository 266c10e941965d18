/*
 * Applies a newly emitted SKU id to the product list. It moves the adapter's highlight to the
 * matching item, scrolls there when that item has no laid-out view, and rebuilds the description
 * from the selected SKU. With no layout manager the selection is left unchanged, but the
 * description is still rebuilt from the current selectedPosition.
 */
package purchase.ui

class PurchaseFlyerSelectLambda(private val fragment: PurchaseFlyerFragment) : suspend (String) -> Unit {
    override suspend fun invoke(itemWidth: String) {
        val args = PurchaseFlyerFragment.INITIAL_STATE
        val layoutManager = fragment.getBinding().rvProducts.layoutManager
        val adapterObj = fragment.adapter
        if (layoutManager != null) {
            adapterObj.selectedSkuId = itemWidth
            val oldSelected = adapterObj.selectedPosition
            val newSelected = adapterObj.findSelectedIndex()
            // The old position is notified before selectedPosition changes so that it redraws
            // without the highlight. For example, moving from 0 to 2 notifies 0, stores 2, then
            // notifies 2.
            if (oldSelected != newSelected) {
                adapterObj.notifyItemChanged(adapterObj.selectedPosition)
                adapterObj.selectedPosition = newSelected
                adapterObj.notifyItemChanged(adapterObj.selectedPosition)
            }
            val targetPosition = adapterObj.selectedPosition
            val targetView = layoutManager.findViewByPosition(targetPosition)
            if (targetView == null) {
                layoutManager.scrollToPosition(
                    targetPosition
                )
            }
        }
        val bindSkuInfo = adapterObj.skus?.getOrNull(adapterObj.selectedPosition)?.sku?.skuInfo
        PurchaseFlyerFragment.buildDescription(fragment, bindSkuInfo)
    }
}
