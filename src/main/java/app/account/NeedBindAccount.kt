/*
 * Holds the social sign-in details that the account-binding step needs.
 */
package app.account

import com.melvaria.common.reposity.net.bean.AuthProvider

data class NeedBindAccount(
    val email: String,
    val userName: String,
    val authToken: String,
    val provider: AuthProvider
)
