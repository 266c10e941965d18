package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The member profile: names, VIP type, the purchase held, and the optional personal fields. */
@Keep
data class MemberBean(
    @JSONField(name = "id") val id: String,
    @JSONField(name = "email") val email: String,
    @JSONField(name = "first_name") val firstName: String,
    @JSONField(name = "last_name") val lastName: String,
    @JSONField(name = "vip_type") val vipType: Int,
    @JSONField(name = "vip_type_of_product") val vipTypeOfProduct: Int,
    @JSONField(name = "permission") val permission: MemberPermissionBean? = null,
    @JSONField(name = "address") val address: String? = null,
    @JSONField(name = "country") val country: String? = null,
    @JSONField(name = "birthday") val birthday: String? = null,
    @JSONField(name = "gender") val gender: String? = null,
    @JSONField(name = "gender_code") val genderCode: String? = null,
    @JSONField(name = "country_code") val countryCode: String? = null,
    @JSONField(name = "notice_email") val noticeEmail: String? = null,
    @JSONField(name = "is_modified_notice_email") val modifiedNoticeEmail: Int? = null,
)
