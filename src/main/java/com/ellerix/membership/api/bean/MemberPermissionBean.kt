package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The purchase a member or visitor holds, as the session store keeps it. */
@Keep
data class MemberPermissionBean(
    @field:JSONField(name = "id") var permissionId: String = "",
    @field:JSONField(name = "sku_id") var skuId: String = "",
    @field:JSONField(name = "buy_url") var buyUrl: String = "",
    @field:JSONField(name = "pay_channel") var payChannel: String = "",
    @field:JSONField(name = "status") var status: Int = 0,
    @field:JSONField(name = "failure_time") var failureTime: String = "",
    @field:JSONField(name = "failure_time_text") var failureTimeText: String = "",
)
