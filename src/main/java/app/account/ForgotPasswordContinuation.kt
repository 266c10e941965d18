/*
 * Asks AccountManager to send a forgot-password code to an email and reports the outcome as a
 * ResetPasswordState on the view model's stateFlow. loadingStatus is shown only during the
 * request. Error codes 4 and 2 map to state 1 with a message, and any other failure maps to state
 * 5. On success it emits state 6 and starts ResendCountdown.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.membership.work.NoticeType
import app.util.CoroutineUtils
import com.melvaria.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordContinuation(
        private val viewModel: ResetPasswordViewModel,
        private val email: String
) {

    suspend fun execute() {
        viewModel.loadingStatus.show(null)
        val resp = AccountManager.sendNoticeCode(email, NoticeType.FORGET_PASSWORD)

        // Loading is hidden before any state is emitted, on both the success and failure paths.
        viewModel.loadingStatus.hide()

        when {
            !resp.isSuccess -> {
                val state = when (CoroutineUtils.errorCode(resp)) {
                    4 -> ResetPasswordState(1, R.string.email_not_exists)
                    2 -> ResetPasswordState(1, R.string.email_invalid)
                    else -> ResetPasswordState(5, R.string.error_network)
                }
                viewModel.stateFlow.emit(state)
            }
            else -> {
                // 发送成功后，更新状态并启动倒计时
                viewModel.stateFlow.emit(ResetPasswordState(6, com.melvaria.android.user.R.string.tip_send_verification_code_success))
                // The countdown runs in viewModelScope on the IO dispatcher, so execute returns
                // without waiting and the countdown stops when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO){ ResendCountdown(viewModel).run()
                }
            }
        }
    }
}
