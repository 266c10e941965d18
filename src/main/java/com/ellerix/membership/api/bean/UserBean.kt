package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The signed-in membership user: id, email and session token (the membership server's user). */
@Keep
data class UserBean(
    @field:JSONField(name = "member_id") var memberID: String = "",
    @field:JSONField(name = "email") var email: String = "",
    @field:JSONField(name = "token") var token: String = "",
    @field:JSONField(name = "sources_brand_id", alternateNames = ["brand_id"]) var sourcesBrandId: String? = null,
)
