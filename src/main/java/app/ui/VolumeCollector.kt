package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

/**
 * Shows the voice volume from StateViewModel.selected (the part after speed and pitch) on the
 * parameter page while it is started.
 */
class VolumeCollector(val fragment: VoiceSettingParameterFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val lifecycleFlow = fragment.viewModel.selected.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(lifecycleFlow) { volume: Int -> VoiceVolumeUpdate(fragment).invoke(volume) }
    }
}
