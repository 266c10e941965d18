package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A visitor (tourist) account of the membership server. */
@Keep
data class TouristsInfoBean(
    @field:JSONField(name = "id", alternateNames = ["member_id"]) var id: String = "",
    @field:JSONField(name = "tourists_code", alternateNames = ["tourist_id"]) var tourists_code: String = "",
    @field:JSONField(name = "software_code") var software_code: String = "",
    @field:JSONField(name = "vip_type") var vip_type: Int = 0,
    @field:JSONField(name = "vip_type_of_product") var vip_type_of_product: Int = 0,
    @field:JSONField(name = "permission") var permission: MemberPermissionBean? = null,
)
