/*
 * Performs an email-and-password login for an AuthViewModel and must run inside a coroutine. It
 * shows the session, encrypts the password and calls AccountManager.loginWithPassword. It then
 * saves the last account and calls notifySuccess on code 0, or passes any other code to
 * handleError, and hides the session at the end.
 */
package app.account

import app.account2.AccountManager
import app.utils.NetUtils as CommonUtils

class EmailLoginContinuation(
        private val viewModel: AuthViewModel,
        private val password: CharSequence?,
        private val account: CharSequence?,
        private val rememberPassword: Boolean
) {

    suspend fun execute() {
        viewModel.setSessionToken(null)
        val edPwd = CommonUtils.encryptPassword(password.toString())
        val loginResult = AccountManager.loginWithPassword(account.toString(), edPwd)

        // 处理登录结果
        when (loginResult.first) {
            0 -> {
                // The password is kept only when both conditions hold. With rememberPassword true
                // and a null password, the saved pair is (account, null); a null account saves
                // null.
                val finalRememberPassword = rememberPassword && password != null
                val lastAccount = account?.toString()
                val lastPassword = if (finalRememberPassword) password.toString() else null

                val valueToStore: Pair<String, String?>? =
                        if (lastAccount != null) lastAccount to lastPassword else null
                AccountManager.saveLastAccount(valueToStore)

                viewModel.notifySuccess(true)
            }
            else -> {
                viewModel.handleError(loginResult.first as Int, true)
            }
        }

        // Runs after both branches, closing the session opened by setSessionToken(null).
        viewModel.userSession.hide()
    }
}
