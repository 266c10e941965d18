package com.melvaria.common.reposity.bean

/** One SKU offer of a limited-time purchase activity, for the countries listed. */
data class PurchaseActivityBean(
    override val countries: List<String>,
    val skuId: String,
    val sku: String,
    val offerAndroidId: String?,
    val realPrice: String,
    val originPrice: String?,
    val percent: String?,
    val characters: Long,
) : CountryFilter
