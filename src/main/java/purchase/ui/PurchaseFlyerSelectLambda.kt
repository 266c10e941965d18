package purchase.ui

/**
 * Runs for every loading-state value. It marks the matching SKU as selected and calls e on the old
 * and new positions only when the position changes. The description is refreshed even when there
 * is no layout manager.
 */
class PurchaseFlyerSelectLambda(private val fragment: PurchaseFlyerFragment) : suspend (String) -> Unit {
    override suspend fun invoke(itemWidth: String) {
        val args = PurchaseFlyerFragment.INITIAL_STATE
        val layoutManager = fragment.getBinding().rvProducts.layoutManager
        val adapterObj = fragment.adapter
        if (layoutManager != null) {
            adapterObj.selectedSku = itemWidth
            val oldSelected = adapterObj.selectedPosition
            val newSelected = adapterObj.findSelectedPosition()
            if (oldSelected != newSelected) {
                adapterObj.e(adapterObj.selectedPosition)
                adapterObj.selectedPosition = newSelected
                adapterObj.e(adapterObj.selectedPosition)
            }
            val targetPosition = adapterObj.selectedPosition
            val targetView = layoutManager.B(targetPosition)
            if (targetView == null) {
                layoutManager.C0(
                    targetPosition
                )
            }
        }
        val bindSkuInfo = adapterObj.skus?.getOrNull(adapterObj.selectedPosition)?.bean?.skuInfo
        PurchaseFlyerFragment.buildDescription(fragment, bindSkuInfo)
    }
}
