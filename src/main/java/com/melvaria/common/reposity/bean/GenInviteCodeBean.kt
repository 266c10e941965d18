/*
 * Holds a generated invite code together with its email and an optional, nullable url.
 */
package com.melvaria.common.reposity.bean

data class GenInviteCodeBean(
    val email: String,
    val url: String?,
    // 邀请码
    val invite_code: String,
)
