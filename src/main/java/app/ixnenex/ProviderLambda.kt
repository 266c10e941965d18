/*
 * Builds a view-model-scoped object chosen by kind. Kind 0 builds a CloneEventHandler that
 * dispatches through DispatchLambda 4, and any other kind builds a PlaybackController.
 */
package app.ixnenex

import androidx.lifecycle.viewModelScope
import app.flow.DispatchLambda
import app.player.PlaybackController

class ProviderLambda(private val viewModel: VoiceCloneViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> CloneEventHandler(viewModel.viewModelScope, DispatchLambda(viewModel, 4))
            else -> PlaybackController(viewModel.viewModelScope)
        }
    }
}
