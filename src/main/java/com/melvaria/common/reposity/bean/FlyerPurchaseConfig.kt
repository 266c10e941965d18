package com.melvaria.common.reposity.bean

/**
 * 传单商品信息
 * @property [top_url] 传单首图
 * @property [bg_url] 传单背景图
 * @property [sku1] 传单商品1
 * @property [sku2] 传单商品2
 */
data class FlyerPurchaseConfig(
    val top_url: String,
    val bg_url: String,
    val sku1: FlyerPurchaseSku?,
    val sku2: FlyerPurchaseSku?
)
