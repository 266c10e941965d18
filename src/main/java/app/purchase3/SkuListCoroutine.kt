/*
 * Rebuilds the SKU lists for a given selection, or for none. It emits the selected id and swaps
 * the matching discounted year item for its discount SKU. It then picks a default id and publishes
 * the period list unchanged beside the updated year list.
 */
package app.purchase3

import app.purchase.RegionGate

suspend fun skuListCoroutine(
    viewModel: MembershipViewModel,
    defaultSelection: SkuItem?
) {
    // A null state, either null list or a null region stops the function before anything is
    // emitted.
    val current = viewModel.skuStateFlow.value ?: return
    val oldPeriodList = current.first ?: return
    val oldYearList = viewModel.skuState.value?.second ?: return
    val regionConfig = RegionGate.regionFlow.value ?: return
    val selectedSkuId = defaultSelection?.skuInfo?.id
    viewModel.selectedSkuId.emit(selectedSkuId)

    val updatedList = oldYearList.map { item ->
        val cloneItem = item as? CloneProductUIBean
        // Only a clone item with a discount price whose id equals the selection is replaced; every
        // other item is kept as is.
        if (cloneItem == null || cloneItem.discountPrice == null) return@map item
        val targetId = item.skuInfo.id
        val defaultSkuId = defaultSelection?.skuInfo?.id
        if (targetId != defaultSkuId) return@map item
        // The selected item switches to its alternative SKU, keeping the original label
        cloneItem.discountSkuInfo?.let { newSku ->
            newSku.label = item.skuInfo.label
            return@map CloneProductUIBean(
                newSku,
                cloneItem.title,
                newSku.defaultPrice,
                cloneItem.desc,
                null,
                null
            )
        }
        item
    }

    val defaultSku = when {
        // With no selection, the first tab's default id is used if the period list contains it.
        // Otherwise the first period item's id is used, or null when that list is empty.
        defaultSelection == null -> if (oldPeriodList.firstOrNull {
                it.skuInfo.id == regionConfig.tabDataList[0].defaultSkuId
            } != null
        ) {
            regionConfig.tabDataList[0].defaultSkuId
        } else {
            oldPeriodList.firstOrNull()?.skuInfo?.id
        }
        defaultSelection is CloneProductUIBean -> (defaultSelection.discountSkuInfo ?: defaultSelection.skuInfo).id
        else -> defaultSelection.skuInfo.id
    }


    viewModel.defaultSkuId.emit(defaultSku)
    viewModel.skuState.emit(oldPeriodList to updatedList)
}
