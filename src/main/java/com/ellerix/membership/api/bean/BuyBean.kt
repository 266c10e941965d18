/*
 * Holds one purchase option read by fastjson from the keys named in JSONField. Prices arrive as
 * strings, each paired with a display text. Only the two average-price fields may be null.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class BuyBean(
    @JSONField(name = "skuId") val skuID: String,
    @JSONField(name = "actual_price") val actualPrice: String,
    @JSONField(name = "actual_price_text") val actualPriceText: String,
    @JSONField(name = "virtual_price") val virtualPrice: String,
    @JSONField(name = "virtual_price_text") val virtualPriceText: String,
    @JSONField(name = "buy_url") val buyUrl: String,
    @JSONField(name = "func_name") val funcName: String,
    @JSONField(name = "average_price") val averagePrice: String?,
    @JSONField(name = "average_price_text") val averagePriceText: String?
)
