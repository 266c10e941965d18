package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The member profile: names, VIP type, the purchase held, and the optional personal fields. */
@Keep
data class MemberBean(
    @field:JSONField(name = "id") var id: String = "",
    @field:JSONField(name = "email") var email: String = "",
    @field:JSONField(name = "first_name") var firstName: String = "",
    @field:JSONField(name = "last_name") var lastName: String = "",
    @field:JSONField(name = "vip_type") var vipType: Int = 0,
    @field:JSONField(name = "vip_type_of_product") var vipTypeOfProduct: Int = 0,
    @field:JSONField(name = "permission") var permission: MemberPermissionBean? = null,
    @field:JSONField(name = "address") var address: String? = null,
    @field:JSONField(name = "country") var country: String? = null,
    @field:JSONField(name = "birthday") var birthday: String? = null,
    @field:JSONField(name = "gender") var gender: String? = null,
    @field:JSONField(name = "gender_code") var genderCode: String? = null,
    @field:JSONField(name = "country_code") var countryCode: String? = null,
    @field:JSONField(name = "notice_email") var noticeEmail: String? = null,
    @field:JSONField(name = "is_modified_notice_email") var modifiedNoticeEmail: Int? = null,
)
