/*
 * Carries an account id and its new coin total, read from JSON.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class SetCoinResultBean (
    @JSONField(name="id") val accountId: Long,
    @JSONField(name="coin") val newCoin: Long
)
