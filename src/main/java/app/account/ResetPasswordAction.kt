package app.account

import com.melvaria.common.R
import app.account2.AccountManager
import app.utils.CommonUtils
import app.util.CoroutineUtils

class ResetPasswordAction(
    private val viewModel: ResetPasswordViewModel,
    private val account: String,
    private val loginName: String,
    private val verifyCode: String,
    private val rememberAccount: Boolean
) {
    suspend fun run() {
        viewModel.setMessage(null)
        val passwordMd5 = CommonUtils.md5Hex(account)
        val registerRepository = AccountManager.membershipModule.registerRepository
        val deviceId = registerRepository.config.deviceIdProvider()
        val api = registerRepository.service.registerEncrypted(
            loginName,
            verifyCode,
            passwordMd5,
            registerRepository.appId,
            deviceId,
            registerRepository.config.channel,
            "phone-app"
        )
        viewModel.loading.hide()
        if (!api.isSuccess) {
            val state = when (CoroutineUtils.errorCode(api)) {
                2 -> ResetPasswordState(1, R.string.email_invalid)
                3 -> ResetPasswordState(3, R.string.pwd_valid)
                4 -> ResetPasswordState(1, R.string.email_not_exists)
                9 -> ResetPasswordState(2, com.melvaria.android.user.R.string.tip_verify_code_incorrect)
                else -> ResetPasswordState(5, R.string.error_network)
            }
            viewModel.eventChannel.send(state)
            return
        }
        if (rememberAccount) {
            val lastAccount = AccountManager.lastAccount
            AccountManager.saveLastAccount(
                lastAccount?.let { loginName to (if (it.second.isNullOrEmpty()) null else account) }
            )
            AccountManager.loginWithPassword(loginName, passwordMd5)
        }
        viewModel.eventChannel.send(ResetPasswordState(7, R.string.pwd_reset_success))
    }
}
