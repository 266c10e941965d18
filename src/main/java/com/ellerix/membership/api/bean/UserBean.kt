package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The signed-in membership user: id, email and session token (the membership server's user). */
@Keep
data class UserBean(
    @JSONField(name = "member_id") val memberID: String,
    @JSONField(name = "email") val email: String,
    @JSONField(name = "token") val token: String,
    @JSONField(name = "sources_brand_id", alternateNames = ["brand_id"]) val sourcesBrandId: String? = null,
)
