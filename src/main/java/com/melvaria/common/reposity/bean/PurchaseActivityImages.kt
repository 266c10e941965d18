/*
 * Image URLs for a purchase activity; only buyVipPageTopRightUrl may be null.
 */
package com.melvaria.common.reposity.bean

data class PurchaseActivityImages(
    val topLeftUrl: String,
    val backgroundUrl: String,
    val offUrl: String,
    val subscriptionUrl: String,
    val buyVipPageTopRightUrl: String?
)
