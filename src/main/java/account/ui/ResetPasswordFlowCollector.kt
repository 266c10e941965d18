/*
 * Collects the reset-password view model's stateFlow through CoroutineUtils, handing every state
 * to a ResetPasswordStateAction, which passes it on to the activity's handleEvent.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope

class ResetPasswordFlowCollector(
    private val activity: ResetPasswordActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val stateFlow = activity.viewModel.stateFlow
        CoroutineUtils.collect(stateFlow, ResetPasswordStateAction(activity))
    }
}
