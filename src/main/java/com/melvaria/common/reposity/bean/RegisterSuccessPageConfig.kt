/*
 * Pairs a Long count of given coins with one SKUInfoBean in an immutable value.
 */
package com.melvaria.common.reposity.bean

data class RegisterSuccessPageConfig(
    val givenCoins: Long,
    val skuInfoBean: SKUInfoBean,
)
