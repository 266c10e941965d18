/*
 * Carries an account-bind response: a required token plus optional member, brand and email fields.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class AuthBindResult(
    val token: String,
    val member_id: String? = null,
    val sources_brand_id: String? = null,
    val email: String? = null,
    val notice_email: String? = null
)
