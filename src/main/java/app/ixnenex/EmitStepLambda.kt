/*
 * Emits a message pair with a null payload on messageEvents: step 3 first runs handleUiState and
 * then sends code 2, while any other step sends code 1.
 */
package app.ixnenex

import kotlinx.coroutines.CoroutineScope

class EmitStepLambda(
    private val viewModel: VoiceCloneViewModel,
    private val step: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageEvents.emit(
            Pair(
                if (step == 3) {
                    viewModel.handleUiState()
                    2
                } else {
                    1
                },
                null
            )
        )
    }
}
