/*
 * Holds an anti-spam token decoded from JSON, where expiresIn defaults to null when that key is
 * absent.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class CreateAntiSpamTokenBean(
    @JSONField(name = "token")
    val token: String,
    @JSONField(name = "expires_in")
    val expiresIn: String? = null,
)
