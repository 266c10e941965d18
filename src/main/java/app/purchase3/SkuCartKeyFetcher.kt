/*
 * Looks up the billing product details for one SKU by passing its cart SKU id through the debug
 * mapping. The scope argument is unused. It returns null when the listener has nothing.
 */
package app.purchase3

import app.account2.AccountManager
import app.billing2.ProductDetailsWrapper
import com.melvaria.common.reposity.bean.SKUInfoBean
import kotlinx.coroutines.CoroutineScope

class SkuCartKeyFetcher(
    private val presenter: PurchaseViewModel,
    private val skuBean: SKUInfoBean
) {

    suspend operator fun invoke(scope: CoroutineScope): ProductDetailsWrapper? {
        val safeSkuKey = AccountManager.mapDebugSkuId(skuBean.realICartSku())
        val googleBean = presenter.billingListener.loadOrder(safeSkuKey)
        return googleBean
    }
}
