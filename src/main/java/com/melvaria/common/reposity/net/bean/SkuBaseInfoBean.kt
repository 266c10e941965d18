/*
 * Immutable data class for SKU base values; it holds fields only and has no logic.
 */
package com.melvaria.common.reposity.net.bean

data class SkuBaseInfoBean(
    val counts: Int,
    val failureTime: Int,
    val isCoins: Boolean,
    val licenseId: Int
)
