/*
 * Shows each message from the voice view model's message event flow through ShowMessageAction.
 * With collectLatest, a newer message cancels a display that has not finished.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 提示消息监听
internal class CollectErrorMessageJob(
    private val fragment: ChatRepository2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as VoiceViewModel).messageEvent.flow
            .collectLatest(ShowMessageAction()::invoke)
    }
}
