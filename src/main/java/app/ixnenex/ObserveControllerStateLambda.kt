/*
 * Feeds the clone controller's states to a ProgressStepCollector, and collectLatest cancels any
 * unfinished handling when a newer state arrives.
 */
package app.ixnenex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveControllerStateLambda(
    private val state: VoiceCloneViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        state.getCloneController().stateFlow.collectLatest(ProgressStepCollector(state)::emit)
    }
}
