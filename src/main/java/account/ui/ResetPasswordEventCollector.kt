/*
 * Collects the reset-password view model's countdownFlow through CoroutineUtils, handing every
 * emitted value to a VerificationCodeCountdownAction that redraws the activity's send-code button.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope

class ResetPasswordEventCollector(
    private val activity: ResetPasswordActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val countdownFlow = activity.viewModel.countdownFlow
        CoroutineUtils.collect(countdownFlow, VerificationCodeCountdownAction(activity))
    }
}
