package app.ui

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.d_2
import app.util.CoroutineUtils

class KeyStateCollectLambda(val fragment: VoiceSettingParameterFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val authFlow = fragment.viewModel.counts
        // Only collect while the fragment is at least started
        val lifecycleFlow = d_2.k(authFlow, fragment.lifecycle, Lifecycle.State.STARTED)
        // Each value from counts reaches PitchCollectLambda, which treats it as the pitch.
        CoroutineUtils.collectFlow(lifecycleFlow, PitchCollectLambda(fragment))
    }

}
