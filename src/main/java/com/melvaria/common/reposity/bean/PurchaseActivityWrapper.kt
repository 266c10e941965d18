/*
 * Bundles one language's texts, the images and one product for a membership activity with a
 * limited time.
 */
package com.melvaria.common.reposity.bean

/**
 * 会员限时活动
 */
data class PurchaseActivityWrapper(
    val textMap: PurchaseActivityLanguage,
    val images: PurchaseActivityImages,
    val activity: PurchaseActivityBean,
    val startSeconds: Long,
    val endSeconds: Long,
    val icartBuyUrl: String
) {
    val isInValid: Boolean
        get() {
            val now = System.currentTimeMillis() / 1000
            // True only while the current epoch second lies between startSeconds and endSeconds,
            // both ends included.
            return startSeconds <= now && now <= endSeconds
        }
}
