/*
 * Callback that takes a recheck flag and launches AudioSaveLambda in the VoiceCloneViewModel
 * scope, so the caller does not wait.
 */
package app.ixnenex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RecordResultReference(private val viewModel: VoiceCloneViewModel) : (Boolean) -> Unit {
    override fun invoke(needsRecheck: Boolean) {
        // The save is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            AudioSaveLambda(viewModel, needsRecheck).invoke()
        }
    }
}
