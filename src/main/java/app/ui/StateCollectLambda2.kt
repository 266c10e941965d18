/*
 * Collects HomeViewModel's voiceState and passes each value to one VoiceBindLambda. Because of
 * collectLatest, a newer state cancels an unfinished bind of the previous one.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollectLambda2(
    private val fragment: VoiceoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val voiceState = (fragment.viewModel as HomeViewModel).voiceState
        voiceState.collectLatest(VoiceBindLambda(fragment)::invoke)
    }
}
