/*
 * Resets the password with the login name, verify code and an MD5 hex of account, with the loading
 * status shown around the call. A failure emits a ResetPasswordState chosen by error code and
 * returns; success first stores the last account and logs in when rememberAccount is set, then
 * emits state 7.
 */
package app.account

import com.melvaria.common.R
import app.account2.AccountManager
import app.utils.NetUtils as CommonUtils
import app.util.CoroutineUtils

class ResetPasswordAction(
    private val viewModel: ResetPasswordViewModel,
    private val account: String,
    private val loginName: String,
    private val verifyCode: String,
    private val rememberAccount: Boolean
) {
    suspend fun run() {
        viewModel.loadingStatus.show(null)
        val passwordMd5 = CommonUtils.md5Hex(account)
        val api = AccountManager.resetPassword(loginName, verifyCode, passwordMd5)
        viewModel.loadingStatus.hide()
        if (!api.isSuccess) {
            // Codes 2 and 4 both give state 1, with different texts; any unlisted code gives state
            // 5 with the network error text.
            val state = when (CoroutineUtils.errorCode(api)) {
                2 -> ResetPasswordState(1, R.string.email_invalid)
                3 -> ResetPasswordState(3, R.string.pwd_valid)
                4 -> ResetPasswordState(1, R.string.email_not_exists)
                9 -> ResetPasswordState(2, com.melvaria.android.user.R.string.tip_verify_code_incorrect)
                else -> ResetPasswordState(5, R.string.error_network)
            }
            viewModel.stateFlow.emit(state)
            return
        }
        if (rememberAccount) {
            val lastAccount = AccountManager.getLastAccount()
            // Saves null when no last account exists; otherwise saves loginName, paired with
            // account only if the previous entry's second value was non-empty.
            AccountManager.saveLastAccount(
                lastAccount?.let { loginName to (if (it.second.isNullOrEmpty()) null else account) }
            )
            AccountManager.loginWithPassword(loginName, passwordMd5)
        }
        viewModel.stateFlow.emit(ResetPasswordState(7, R.string.pwd_reset_success))
    }
}
