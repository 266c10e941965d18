/*
 * Carries a single required email string from an auth-ID registration check.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class CheckAuthIdRegisterResult(
    val email: String
)
