package com.melvaria.common.reposity.bean

/**
 * 传单国际化商品信息数据
 * @property [countries] 传单商品展示的国家列表
 * @property [allSkuId] 与传单展示关联的支付商品
 * @property [listType] 列表类型 0 TTS订阅1 克隆订阅2 TTS内购3 克隆内购
 * @property [saveMark] 省钱标识，如：省$0.99
 */
data class FlyerPurchaseSkuBean(
    val allSkuId: String,
    val listType: Int,
    override val countries: List<String>,
    val saveMark: String?
):CountryFilter
