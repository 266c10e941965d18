/*
 * Applies a transform to the view model's state; update may run the transform more than once if
 * another writer changes the state at the same time.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateUpdateLambda(
    private val viewModel: StateViewModel,
    private val transform: (VoiceSettingsBean) -> VoiceSettingsBean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update(transform)
    }
}
