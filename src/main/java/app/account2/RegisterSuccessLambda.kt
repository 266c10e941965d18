/*
 * Builds a coin purchase record from a register-success config and emits it on
 * AccountManager.userFlow, taking the price from the store with the config's default price as
 * fallback.
 */
package app.account2

import app.billing.SetupCallback
import app.billing2.OfferPriceLookup
import app.purchase2.WelfareUIBean as CoinPurchaseRecord
import app.ui.MineFragment
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RegisterSuccessLambda {
    suspend fun invoke(config: RegisterSuccessPageConfig?) {
        config ?: return
        val queryProductById = config.skuInfoBean
        val skuId = queryProductById.realICartSku()
        // 查询商店价格，失败时使用默认价格
        val billingClient = SetupCallback().apply { checkConnection() }
        // A lookup that throws or returns null falls back to defaultPrice; lifetime SKUs are
        // queried with isSubscription false.
        val priceText = (try {
            val mappedSkuId = AccountManager.mapDebugSkuId(skuId)
            withContext(Dispatchers.IO) {
                OfferPriceLookup(
                    repository = billingClient,
                    productId = mappedSkuId,
                    isSubscription = !queryProductById.isLifetime, // 终身=false
                ).invoke()
            }
        } catch (e: Exception) {
            null
        }) ?: queryProductById.defaultPrice

        // Without benefits the method returns and emits nothing.
        val benefits = queryProductById.charBenefits() ?: return
        // Lifetime SKUs are labelled with formatted coins plus the formatted benefit amount;
        // others get the raw coins over the SKU name, so 500 coins gives "500/" followed by the
        // name.
        AccountManager.userFlow.emit(
            CoinPurchaseRecord(
                skuId,
                config.givenCoins,
                benefits.amount,
                priceText,
                if (queryProductById.isLifetime) "${MineFragment.formatCount(config.givenCoins)} + ${MineFragment.formatCount(benefits.amount)}"
                else "${config.givenCoins}/${config.skuInfoBean.name}",
                queryProductById.toSKUBean()
            )
        )

    }
}
