/*
 * Runs a social login check for the given auth parameters and returns whether it succeeded, paired
 * with the response data.
 */
package app.account2

import com.melvaria.common.reposity.bean.AuthParamBean

internal class SocialLoginLambda(private val authParam: AuthParamBean) {
    suspend fun invoke(): Pair<Boolean, Any?> {
        val socialAuth = authParam.obtainSocialAuth()
        val result = AccountManager.getMembershipApi()
            .authCheckLogin(authParam.provider.value, socialAuth, null, "login", PID)
        return result.isSuccess to result.data
    }
}
