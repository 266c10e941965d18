/*
 * Launches an account refresh in the account view model's scope, then emits 1 on the offerChannel
 * of HomeViewModel.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import app.voice2.AccountOps
import app.voice2.ViewModelProviderHelper

class RequestLoginLambda(
    private val fragment: MineFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(effect: CoroutineScope) {
        val accountViewModel = fragment.viewModel
        // Launched with the default context and start mode
        CoroutineUtils.launch(accountViewModel.viewModelScope, null, 0, { AccountOps.refreshAccount(false) }, 3)
        // The HomeViewModel is obtained through the activity rather than the fragment, so the
        // value reaches the instance scoped to that activity.
        ViewModelProviderHelper(fragment.requireActivity()).get(HomeViewModel::class.java).offerChannel.emit(1)
    }
}
