/*
 * Collects the account view model's message flow and shows each message through a
 * ToastShowCollector.
 */
package app.ui

import app.account.AccountViewModel
import app.util.CoroutineUtils

class StateCollectLambda(private val fragment: MineFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invokeSuspend() }

    suspend fun invokeSuspend() {
        // The fragment's view model must be an AccountViewModel or the cast throws. One
        // ToastShowCollector is created per call and serves every message.
        CoroutineUtils.collect((fragment.getViewModel() as AccountViewModel).messages.flow, ToastShowCollector()::show)
    }
}
