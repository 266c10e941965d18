/*
 * Emits a pair of code 5 and the given value on the view model's messageEvents, suspending until
 * emit returns.
 */
package app.ixnenex

import kotlinx.coroutines.CoroutineScope

class SendValueLambda(private val viewModel: VoiceCloneViewModel, private val value: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageEvents.emit(
            Pair(
                5,
                value
            )
        )
    }
}
