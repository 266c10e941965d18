/*
 * Logs in with tokens from a social provider. It shows the session, builds an AuthParamBean using
 * accountStr for its first two fields, hands it to AuthViewModel.loginWithParam, and hides the
 * session afterward.
 */
package app.account

import com.melvaria.common.reposity.bean.AuthParamBean
import com.melvaria.common.reposity.net.bean.AuthProvider

class SocialLoginContinuation(
        private val viewModel: AuthViewModel,
        private val accountStr: String,
        private val idToken: String,
        private val accessToken: String,
        private val provider: AuthProvider
) {

    suspend fun execute() {
        viewModel.setSessionToken(null)
        val authParam = AuthParamBean(
            accountStr,
            accountStr,
            idToken,
            accessToken,
            provider
        )
        // 账号尝试登录
        viewModel.loginWithParam(authParam)
        // For code 51 this runs only after needBindFlow collectors have received the binding
        // request.
        viewModel.userSession.hide()
    }
}
