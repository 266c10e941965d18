package com.melvaria.common.reposity.bean

import kotlin.jvm.JvmField

/**
 * 活动限制购买的商品信息
 * @param startSeconds 开始时间秒
 * @param endSeconds 结束时间秒
 * @param offerAndroidRegex String 正则表达式匹配
 */
data class PurchaseActivityInfo(
    val texts: List<PurchaseActivityLanguage>,
    val offerAndroidRegex: String,
    val images: PurchaseActivityImages,
    val skuList: List<PurchaseActivityBean>,
    val startSeconds: String,
    val endSeconds: String,
    @JvmField val isOpenActivity: Boolean
)
