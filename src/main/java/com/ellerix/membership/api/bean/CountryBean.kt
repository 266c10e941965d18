/*
 * Carries one country entry decoded by fastjson, with each property bound to the same-named JSON
 * key.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class CountryBean(
    @JSONField(name = "id")
    val id: String,
    @JSONField(name = "code")
    val code: String,
    @JSONField(name = "title")
    val title: String
)
