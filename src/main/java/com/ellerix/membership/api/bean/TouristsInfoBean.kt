package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** A visitor (tourist) account of the membership server. */
@Keep
data class TouristsInfoBean(
    @JSONField(name = "id", alternateNames = ["member_id"]) val id: String,
    @JSONField(name = "tourists_code", alternateNames = ["tourist_id"]) val tourists_code: String,
    @JSONField(name = "software_code") val software_code: String,
    @JSONField(name = "vip_type") val vip_type: Int,
    @JSONField(name = "vip_type_of_product") val vip_type_of_product: Int,
    @JSONField(name = "permission") val permission: MemberPermissionBean? = null,
)
