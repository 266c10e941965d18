package com.melvaria.common.reposity.bean

/**
 * 传单商品信息数据
 * @property [top_url] 传单首图
 * @property [bg_url] 传单背景图
 * @property [sku1] 传单商品1
 * @property [sku2] 传单商品2
 */
data class FlyerPurchaseConfigBean(
    val top_url: String,
    val bg_url: String,
    val sku1: List<FlyerPurchaseSkuBean>,
    val sku2: List<FlyerPurchaseSkuBean>
)
