package com.melvaria.common.reposity.bean

/**
 * Layered config scoped by the countries list that CountryFilter requires.
 */
data class LayeredConfigBean(
    override val countries: List<String>,
    /** 分层配置 SKU 标价 */
    val skus: List<SKUItemBean>,
    /** 默认 SKU ID */
    val defaultSkuId: String
) : CountryFilter
