/*
 * Collects the config state and, for each latest value, attaches fresh item listeners through
 * ListenerBindingLambda.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConfigCollectLambda(private val viewModel: VoiceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.config.readOnlyState.collectLatest(ListenerBindingLambda(viewModel))
    }
}
