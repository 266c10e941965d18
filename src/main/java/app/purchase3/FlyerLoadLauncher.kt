/*
 * Builds the purchase screen's price list from a flow of flash-sale configs. Each non-null config
 * clears the tracking key, is published to errorState, and then the code waits for the billing
 * store before looking up sku1 and sku2 in the billing listener. Each found SKU gets its prices
 * and two averages, converted to the other SKU's cycle. The result goes to offerState and then the
 * tracker is hidden. Because collectLatest is used, a new config cancels a pass that is still
 * running, so only the newest config's list is published.
 */
package app.purchase3

import app.account2.AccountManager
import kotlinx.coroutines.flow.collectLatest
import app.purchase.RegionGate
import com.melvaria.common.reposity.bean.SKUInfoBean
import kotlinx.coroutines.CoroutineScope

/**
 * 主流程入口
 * 收到闪购配置后，依次获取Google Play中对应商品的价格信息<br>
 * 所有获取均完成后调用[PurchaseViewModel.offerState]更新UI
 */
class FlyerLoadLauncher(
    private val presenter: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        RegionGate.bgmFlow.collectLatest {
            // A null emission is skipped, so offerState keeps the previous list.
            val resource = it ?: return@collectLatest
            presenter.setTrackingKey(null)
            presenter.errorState.value = resource
            // Suspends until the store is connected, so the loadOrder calls below only run once
            // billing is ready.
            presenter.billingListener.store.ensureConnected() // 等待结算服务就绪
            val list = mutableListOf<FlyerProductUiBean>()
            // These are read before any prices change; each SKU's averages use the other SKU's
            // cycleId as the conversion target.
            val single = resource.sku1?.skuInfo
            val fold = resource.sku2?.skuInfo
            // 先更新价格，再计算均价
            resource.sku1?.let {
                val skuInfo: SKUInfoBean = it.skuInfo
                // The lookup key goes through the account debug mapping, but offerKey below keeps
                // the unmapped id.
                val safeSkuKey = AccountManager.mapDebugSkuId(skuInfo.realICartSku())
                val googleBean = presenter.billingListener.loadOrder(safeSkuKey)
                // The pair is (shown price, original price). The second value is set only when
                // both the offer price and the base price resolve. A missing product keeps the
                // existing prices.
                it.skuInfo.prices = if (googleBean != null) {
                    val offerId = skuInfo.offerId
                    if (offerId?.isNotEmpty() == true) {
                        // If both SKUs have offers, sku2 runs later and overwrites this, so its
                        // key wins.
                        presenter.offerKey = skuInfo.realICartSku()
                        val offerPrice = googleBean.getFormattedPriceForOffer(offerId) // offer价格
                        val price = googleBean.getFormattedPrice() // 原价
                        if (offerPrice != null && price != null) offerPrice to price
                        else ((price ?: skuInfo.defaultPrice) to null) // 获取不到offer
                    } else { // 无offer使用默认数据
                        ((googleBean.getFormattedPrice() ?: skuInfo.defaultPrice) to null)
                    }
                } else skuInfo.prices
                // Without sku2, both averages fall back to this SKU's own prices, with no cycle
                // conversion.
                list.add(
                    FlyerProductUiBean(
                        sku = it,
                        averagePrice = if (fold != null)
                            presenter.formatAveragePrice(
                                skuInfo.originPrice,
                                skuInfo.cycleId,
                                fold.cycleId
                            ) else it.skuInfo.originPrice, // 默认无需折算
                        realAverage = if (fold != null)
                            presenter.formatAveragePrice(
                                skuInfo.realPrice,
                                skuInfo.cycleId,
                                fold.cycleId
                            )!! else it.skuInfo.realPrice
                    )
                )
            }
            // This mirrors the sku1 branch, but the conversion targets single's cycleId.
            resource.sku2?.let {
                val skuInfo: SKUInfoBean = it.skuInfo
                val safeSkuKey = AccountManager.mapDebugSkuId(skuInfo.realICartSku())
                val googleBean = presenter.billingListener.loadOrder(safeSkuKey)
                it.skuInfo.prices = if (googleBean != null) {
                    val offerId = skuInfo.offerId
                    if (offerId?.isNotEmpty() == true) {
                        presenter.offerKey = skuInfo.realICartSku()
                        val offerPrice = googleBean.getFormattedPriceForOffer(offerId) // offer价格
                        val price = googleBean.getFormattedPrice() // 原价
                        if (offerPrice != null && price != null) offerPrice to price
                        else ((price ?: skuInfo.defaultPrice) to null) // 获取不到offer
                    } else { // 无offer使用默认数据
                        ((googleBean.getFormattedPrice() ?: skuInfo.defaultPrice) to null)
                    }
                } else skuInfo.prices
                list.add(
                    FlyerProductUiBean(
                        sku = it,
                        averagePrice = if (single != null)
                            presenter.formatAveragePrice(
                                skuInfo.originPrice,
                                skuInfo.cycleId,
                                single.cycleId
                            ) else it.skuInfo.originPrice, // 默认无需折算
                        realAverage = if (single != null)
                            presenter.formatAveragePrice(
                                skuInfo.realPrice,
                                skuInfo.cycleId,
                                single.cycleId
                            )!! else it.skuInfo.realPrice
                    )
                )
            }
            // The list holds sku1 then sku2, and is empty if the config has neither.
            presenter.offerState.value = list
            presenter.tracker.hide()
        }
    }
}
