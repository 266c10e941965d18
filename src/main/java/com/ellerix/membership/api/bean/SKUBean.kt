package com.ellerix.membership.api.bean

/**
 * A product as the membership service sells it: its SKU id and iCart purchase link, with the
 * purchase options (BuyBean). Only skuID and icartBuyUrl are filled by the app's callers.
 */
data class SKUBean(
    val skuID: String,
    val name: String,
    val price: String,
    val currency: String,
    val desc: String,
    val count: Int,
    val icartBuyUrl: String,
    val discount: Int,
    val buyList: List<BuyBean>,
    val offerId: String?,
    val offerToken: String?,
    val extra: String?,
)

/** One purchase option of a SKUBean: the SKU id and its iCart purchase link. */
data class BuyBean(
    val skuID: String,
    val name: String,
    val price: String,
    val currency: String,
    val desc: String,
    val icartBuyUrl: String,
    val period: String,
    val offerId: String?,
    val offerToken: String?,
)
