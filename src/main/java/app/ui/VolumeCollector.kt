package app.ui

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils
import com.bumptech.glide.d_2

/**
 * Shows the voice volume from StateViewModel.selected (the part after speed and pitch) on the
 * parameter page while it is started.
 */
class VolumeCollector(val fragment: VoiceSettingParameterFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val lifecycleFlow = d_2.k(fragment.viewModel.selected, fragment.lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(lifecycleFlow) { volume: Int -> VoiceVolumeUpdate(fragment).invoke(volume) }
    }
}
