/*
 * Redraws the send-verification-code button for each countdown value and sets the activity's
 * codeSendAllowed flag, so that sending is blocked while seconds remain.
 */
package account.ui

import com.melvaria.android.user.activity.ResetPasswordActivity
import com.melvaria.android.user.databinding.ActivityResetPasswordBinding
import com.melvaria.common.R

class VerificationCodeCountdownAction(
    private val activity: ResetPasswordActivity
) : suspend (Int) -> Unit {
    private val binding: ActivityResetPasswordBinding
        get() = activity.binding as ActivityResetPasswordBinding

    override suspend fun invoke(secondsLeft: Int) {
        // Zero or a negative value ends the countdown, restoring the get label at full opacity; 5,
        // for example, shows 5s at 0.3 alpha.
        if (secondsLeft <= 0) {
            binding.tvSendVerificationCode.setText(R.string.get)
            activity.codeSendAllowed = true
            binding.tvSendVerificationCode.alpha = 1f
        } else {
            binding.tvSendVerificationCode.text = "${secondsLeft}s"
            activity.codeSendAllowed = false
            binding.tvSendVerificationCode.alpha = 0.3f
        }
    }
}
