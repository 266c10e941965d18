package com.melvaria.common.reposity.bean

/**
 * 传单商品信息
 * @property [skuInfo] 商品信息
 * @property [listType] 列表类型 0 TTS订阅1 克隆订阅2 TTS内购3 克隆内购
 * @property [saveMark] 省钱标识，如：省$0.99
 */
data class FlyerPurchaseSku(
    val skuInfo: SKUInfoBean,
    val listType: Int,
    val saveMark: String?
) {
    /**
     * These constants match the listType codes 0 to 3 in the doc comment above.
     */
    companion object {
        const val LIST_TYPE_TTS_SUBS = 0
        const val LIST_TYPE_CLONE_SUBS = 1
        const val LIST_TYPE_TTS_IN_APP = 2
        const val LIST_TYPE_CLONE_IN_APP = 3
    }
}
