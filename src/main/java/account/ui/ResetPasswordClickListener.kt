/*
 * Handles clicks on the reset-password screen, with the index set at construction choosing the
 * action. Index 0 and 1 go back, 2 asks for a verification code, and any other index submits the
 * reset. Both network steps launch in the view model's viewModelScope, and only after the email
 * passes validateEmail.
 */
package account.ui

import android.view.View
import app.account.ForgotPasswordContinuation
import app.account.ResetPasswordAction
import app.account.ResetPasswordState
import app.util.CoroutineUtils
import com.melvaria.android.user.activity.ResetPasswordActivity
import com.melvaria.common.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ResetPasswordClickListener(
    private val activity: ResetPasswordActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                // 如果允许发送验证码
                if (activity.codeSendAllowed) {
                    val email = activity.getAccount()
                    // 先检查邮箱地址
                    if (activity.validateEmail(email)) {
                        // A code is requested only when codeSendAllowed is true and the email is
                        // valid. Otherwise nothing is launched.
                        activity.viewModel.viewModelScope.launch {
                            ForgotPasswordContinuation(activity.viewModel, email).execute()
                        }
                    }
                }
            }

            else -> {
                val email = activity.getAccount()
                // 先检查邮箱地址
                if (!activity.validateEmail(email)) return
                val code = activity.binding.edtVerifyCode.text.toString()
                val pwd = activity.binding.edtPwd.text.toString()
                val pwdConfirm = activity.binding.edtConfirmPwd.text.toString()
                // Any empty field disables the submit button instead of showing a tip. Nothing in
                // this listener enables it again.
                if (code.isEmpty() || pwd.isEmpty() || pwdConfirm.isEmpty()) {
                    activity.binding.btnSubmit.isEnabled = false
                } else {
                    // 如果所有信息都已输入
                    if (!CoroutineUtils.isValidPassword(pwd)) {
                        // The password rule is checked before the match, so a password that is
                        // both invalid and mismatched reports only pwd_valid, as state 3. A valid
                        // but mismatched one reports state 4.
                        activity.handleEvent(ResetPasswordState(3, R.string.pwd_valid))
                    } else if (pwd != pwdConfirm) {
                        activity.handleEvent(ResetPasswordState(4, R.string.pwd_confirm_valid))
                    } else {// 通过后开始重置密码
                        activity.viewModel.viewModelScope.launch {
                            // The reset gets the entered password, email and code, plus the
                            // activity's emailFixed flag.
                            ResetPasswordAction(
                                activity.viewModel,
                                pwd,
                                email,
                                code,
                                activity.emailFixed
                            ).run()
                        }
                    }
                }
            }
        }
    }
}
