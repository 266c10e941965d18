/*
 * Builds the TTS and clone product lists from a page config, pricing each SKU from its loaded
 * store order when one exists and from the config otherwise. Discount SKUs are priced and indexed
 * by id first so clone items can link to them. The results go into view model state, then the
 * default tab's SKU is picked.
 */
package app.purchase3

import app.account2.AccountManager
import app.util.getFormattedString
import app.util.CoroutineUtils
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.SKUInfoBean
import com.melvaria.common.reposity.bean.ValueAddedPageConfig

suspend fun loadSkuLists(valueAddedConfig: ValueAddedPageConfig?, viewModel: MembershipViewModel) {
    // A null config only clears status and returns.
    val config = valueAddedConfig ?: run {
        viewModel.setStatus(null)
        return
    }
    viewModel.setStatus(null)
    // Runs before any loadOrder call below.
    viewModel.useCase.store.ensureConnected()
    // tabDataList must hold at least two tabs; index 0 is TTS, index 1 clone.
    val tts = config.tabDataList[0].list.map {
        val base = AccountManager.mapDebugSkuId(it.realICartSku())
        val order = viewModel.useCase.loadOrder(base)
        // first: price to show, second: regular price when an offer applies
        val price = if (order == null) (it.prices ?: (it.defaultPrice to null)) else {
            val v = it.offerId
            // With an offer id and both prices formatted the pair is (offer price, regular price);
            // otherwise the regular or default price is used with no second value.
            if (v != null && v.isNotEmpty()) {
                // Each offer SKU overwrites offerKey, so the last one across both tabs wins.
                viewModel.offerKey = it.realICartSku()
                val discount = order.getFormattedPriceForOffer(v)
                val display = order.getFormattedPrice()
                if (discount != null && display != null) {
                    discount to display
                } else {
                    (display ?: it.defaultPrice) to null
                }
            } else {
                val discount = order.getFormattedPrice() ?: it.defaultPrice
                discount to null
            }
        }
        TTSProductUIBean(
            skuInfo = it,
            amount = String.format(java.util.Locale.US, "%,d", it.charBenefits()?.amount ?: 0L),
            currentPrice = price.first,
        )
    }
    // Discount SKUs take the store price as defaultPrice when an order exists.
    val discounts = config.discountProductList.map {
        val base = AccountManager.mapDebugSkuId(it.realICartSku())
        val order = viewModel.useCase.loadOrder(base)
        it.copy(defaultPrice = order?.getFormattedPrice() ?: it.defaultPrice)
    }
    // A duplicate id keeps the later SKU; insertion order is kept.
    val discountMap = linkedMapOf<String, SKUInfoBean>()
    for (s in discounts) {
        discountMap.put(s.id, s)
    }
    val clone = config.tabDataList[1].list.map {
        val base = AccountManager.mapDebugSkuId(it.realICartSku())
        val order = viewModel.useCase.loadOrder(base)
        val price = if (order == null) (it.prices ?: (it.defaultPrice to null)) else {
            val v = it.offerId
            if (v != null && v.isNotEmpty()) {
                viewModel.offerKey = it.realICartSku()
                val discount = order.getFormattedPriceForOffer(v)
                val display = order.getFormattedPrice()
                if (discount != null && display != null) {
                    discount to display
                } else {
                    (display ?: it.defaultPrice) to null
                }
            } else {
                val discount = order.getFormattedPrice() ?: it.defaultPrice
                discount to null
            }
        }
        CloneProductUIBean(
            skuInfo = it,
            title = it.name,
            currentPrice = price.first,
            desc = getFormattedString(
                R.string.xx_voice_clone,
                it.cloneBenefits()?.amount ?: 0L
            ),
            discountPrice = discountMap[it.discountId]?.defaultPrice,
            discountSkuInfo = discountMap[it.discountId]
        )
    }
    viewModel.skuState.value = tts to clone
    val a = config.tabDataList[0].defaultSkuId
    val b = config.tabDataList[1].defaultSkuId
    viewModel.skus = a to b
    viewModel.uiState.value = config.defaultTabIndex
    // Tab 0 picks from TTS, any other index from clone; if the configured id is absent the first
    // item's id is used, or null when the list is empty.
    viewModel.defaultSkuId.value = when (config.defaultTabIndex) {
        0 -> {
            if (tts.find { it.skuInfo?.id == a } != null) a else tts.firstOrNull()?.skuInfo?.id
        }

        else -> {
            if (clone.find { it.skuInfo?.id == b } != null) b else clone.firstOrNull()?.skuInfo?.id
        }
    }
    // Loading hides only after all state is published.
    viewModel.loading.hide()
}
