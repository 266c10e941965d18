package com.melvaria.common.reposity.net.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * The voice host's user info (GET /app/v2/user/info): permissions by [PermissionTypeEnum] value
 * (characters, clone slots, coins); can_sign is 1 while today's check-in is open.
 */
data class UserBaseInfoBean(
    @JSONField(name = "member_id") var memberId: Int = 0,
    var email: String? = null,
    var name: String? = null,
    @JSONField(name = "head_photo") var headPhoto: String? = null,
    @JSONField(name = "is_vip") var isVip: Boolean = false,
    @JSONField(name = "can_sign") var canSign: Int = 0,
    var permissions: Map<String, Int> = emptyMap(),
)
