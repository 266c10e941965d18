/*
 * Holds one coin log entry: coin type id, operation text, changed amount and date.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class CoinLogItemBean(
    val coin_type_id: Int,
    val operate: String,
    val change_coin: Long,
    val add_date: String
)
