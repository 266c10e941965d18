/*
 * Carries an account, its notice email and whether a provider is bound.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class CheckEmailRegisterBean(val account: String, val notice_email:String, val has_bind_provider: Boolean)
