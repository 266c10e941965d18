/*
 * Holds one date together with the coin log entries listed under it.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class CoinLogBean(
    val date: String,
    val list: List<CoinLogItemBean>
)
