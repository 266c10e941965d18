package app.ixnenex

import kotlinx.coroutines.launch

class RecordResultReference(private val viewModel: VoiceCloneViewModel) : (Boolean) -> Unit {
    /**
     * The save is launched asynchronously, so invoke returns before AudioSaveLambda finishes.
     */
    override fun invoke(needsRecheck: Boolean) {
        com.bumptech.glide.d_2.q(viewModel).launch {
            AudioSaveLambda(viewModel, needsRecheck).invoke()
        }
    }
}
