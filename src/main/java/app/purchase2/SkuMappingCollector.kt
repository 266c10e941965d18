/*
 * The record type is an import alias of WelfareUIBean, so each non-null value is emitted to the
 * view model's mutableState as a field-by-field equal copy. Null values emit nothing.
 */
package app.purchase2

import app.purchase2.WelfareUIBean as CoinPurchaseRecord
import app.purchase2.WelfareUIBean

/**
 * 把 Record -> UI 数据
 */
class SkuMappingCollector(private val viewModel: PurchaseViewModel) : suspend (CoinPurchaseRecord?) -> Unit {

    override suspend fun invoke(record: CoinPurchaseRecord?) {
        if (record != null) {
            viewModel.mutableState.emit(
                WelfareUIBean(
                    record.skuId,
                    record.givenCoins,
                    record.purchaseCoins,
                    record.price,
                    record.coinsText,
                    record.skuBean
                )
            )
        }
    }
}
