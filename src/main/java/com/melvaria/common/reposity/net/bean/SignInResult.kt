/*
 * Holds a sign-in result's coin count, which fastjson reads from the JSON field coin_number.
 */
package com.melvaria.common.reposity.net.bean

import com.alibaba.fastjson.annotation.JSONField

data class SignInResult(
    @JSONField(name = "coin_number") val coinNumber: Int
)
