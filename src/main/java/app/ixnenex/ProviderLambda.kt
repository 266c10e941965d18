package app.ixnenex

import app.flow.DispatchLambda
import app.player.PlaybackController

class ProviderLambda(private val viewModel: VoiceCloneViewModel, private val kind: Int) : () -> Any {
    /**
     * Kind 0 builds a CloneEventHandler and any other kind builds a PlaybackController, both bound
     * to viewModel.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> CloneEventHandler(com.bumptech.glide.d_2.q(viewModel), DispatchLambda(viewModel, 4))
            else -> PlaybackController(com.bumptech.glide.d_2.q(viewModel))
        }
    }
}
