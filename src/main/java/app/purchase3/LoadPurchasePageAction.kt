/*
 * Builds the purchase page from a page config by turning the SKUs of the first two tabs into
 * ProductUiBean items, then emits them to the view model. Tab one gets each price from
 * SkuCartKeyFetcher under a 10-second timeout per SKU. Tab two gets each price from the billing
 * listener using the mapped SKU id. The billing store is connected before any lookup. The default
 * SKU is chosen only after the lists are emitted, and the tracker is hidden last.
 */
package app.purchase3

import app.account2.AccountManager
import app.billing2.ProductDetailsWrapper
import app.util.getFormattedString
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.SKUInfoBean
import com.melvaria.common.reposity.bean.TabData
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the purchase page: resolves prices for the SKUs of both tabs into [ProductUiBean],
 * publishes tab titles, default tab and products to the view model, and selects the default SKU.
 */
class LoadPurchasePageAction(
    private val viewModel: PurchaseViewModel,
) {
    suspend operator fun invoke(pagePayload: PurchasePageConfig?) {
        // A null config clears the tracking key and returns without emitting anything.
        val config = pagePayload ?: return Unit.also { viewModel.setTrackingKey(null) }
        viewModel.setTrackingKey(null)

        viewModel.billingListener.store.ensureConnected()

        // Only tabs 0 and 1 are read directly, so a config with fewer tabs throws here; any
        // further tabs add only titles and default ids.
        val tabOneList = config.tabDataList[0].list
        val productsTabOne = ArrayList<ProductUiBean>()
        // SKUs are fetched one after another, so three slow SKUs can hold this loop for about 30
        // seconds.
        for (cloudSku in tabOneList) {
            // Falls back to the configured prices when no result arrives within 10 seconds.
            val wrapper = withTimeoutOrNull(10000L, SkuCartKeyFetcher(viewModel, cloudSku)::invoke)
            productsTabOne += buildProductUi(cloudSku, wrapper)
        }

        val tabTwoList = config.tabDataList[1].list
        val productsTabTwo = ArrayList<ProductUiBean>()
        for (cloudSku in tabTwoList) {
            val mapped = AccountManager.mapDebugSkuId(cloudSku.realICartSku())
            val wrapper = viewModel.billingListener.loadOrder(mapped)
            productsTabTwo += buildProductUi(cloudSku, wrapper)
        }

        val tabNames = config.tabDataList.map { it.title }
        viewModel.pricesState.emit(tabNames)
        viewModel.titleState.emit(config.defaultTabIndex)
        viewModel.summaryState.emit(Pair(productsTabOne, productsTabTwo))
        // Holds every tab's configured default id, even one that matched no loaded product.
        viewModel.skus = config.tabDataList.map { it.defaultSkuId }

        // Only the products of the default tab decide the emitted SKU.
        val defaultSkuId = if (config.defaultTabIndex == 0) {
            pickDefaultSkuId(productsTabOne, config.tabDataList[0])
        } else {
            pickDefaultSkuId(productsTabTwo, config.tabDataList[1])
        }
        viewModel.loadingState.emit(defaultSkuId)
        viewModel.tracker.hide()
    }

    /**
     * Returns the tab's default id if a product carries it; otherwise it returns the first
     * product's id, or null for an empty list.
     */
    private fun pickDefaultSkuId(products: List<ProductUiBean>, tab: TabData): String? =
        if (products.any { it.skuInfo.id == tab.defaultSkuId }) tab.defaultSkuId
        else products.firstOrNull()?.skuInfo?.id

    /**
     * The pair holds the shown price and, only when an offer price exists, the original price; for
     * example, offer "4.99" with base "9.99" gives ("4.99", "9.99"), and a missing offer price
     * gives ("9.99", null).
     */
    private fun buildProductUi(sku: SKUInfoBean, priceSource: ProductDetailsWrapper?): ProductUiBean {
        val prices = if (priceSource == null) {
            sku.prices
        } else {
            val offerId = sku.offerId
            if (offerId.isNullOrEmpty()) {
                Pair<String?, String?>(priceSource.getFormattedPrice() ?: sku.defaultPrice, null)
            } else {
                // This is overwritten for each SKU that has an offer, so the last such SKU
                // processed, tab two coming after tab one, is the one kept.
                viewModel.offerKey = sku.realICartSku()
                val discountPrice = priceSource.getFormattedPriceForOffer(offerId)
                val originalPrice = priceSource.getFormattedPrice()
                when {
                    discountPrice != null && originalPrice != null -> {
                        Pair<String?, String?>(discountPrice, originalPrice)
                    }
                    originalPrice != null -> Pair<String?, String?>(originalPrice, null)
                    else -> Pair<String?, String?>(sku.defaultPrice, null)
                }
            }
        }
        val chars = sku.charBenefits()
        val clone = sku.cloneBenefits()
        // Each flag tells whether the benefit applies; a missing amount is formatted as 0, and the
        // third line always applies.
        val benefits = listOf(
            Pair(chars != null, getFormattedString(R.string.n_coins, chars?.amount ?: 0L)),
            Pair(clone != null, getFormattedString(R.string.xx_voice_clone, clone?.amount ?: 0L)),
            Pair(true, getFormattedString(com.melvaria.android.purchase.R.string.benefit_desc_3)),
        )
        return ProductUiBean(sku, sku.name, prices.component1(), prices.component2(), benefits)
    }
}
