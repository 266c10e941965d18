/*
 * Turns the view model's loadingStatus flow into a state flow and feeds each Boolean to
 * ResetPasswordResultCollector, which shows or hides the loading dialog.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope

class ResetPasswordStateCollector2(
    private val activity: ResetPasswordActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val loadingFlow = CoroutineUtils.asStateFlow(activity.viewModel.loadingStatus.flow)
        CoroutineUtils.collect(loadingFlow, ResetPasswordResultCollector(activity))
    }
}
