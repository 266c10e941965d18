package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** The purchase a member or visitor holds, as the session store keeps it. */
@Keep
data class MemberPermissionBean(
    @JSONField(name = "id") val permissionId: String,
    @JSONField(name = "sku_id") val skuId: String,
    @JSONField(name = "buy_url") val buyUrl: String,
    @JSONField(name = "pay_channel") val payChannel: String,
    @JSONField(name = "status") val status: Int,
    @JSONField(name = "failure_time") val failureTime: String,
    @JSONField(name = "failure_time_text") val failureTimeText: String,
)
