/*
 * Collects the view model's counts, gated by the fragment lifecycle, and hands each value to
 * PitchCollectLambda, which shows it as the pitch and moves the pitch slider.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class KeyStateCollectLambda(val fragment: VoiceSettingParameterFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val authFlow = fragment.viewModel.counts
        // Only collect while the fragment is at least started
        val lifecycleFlow = authFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(lifecycleFlow, PitchCollectLambda(fragment))
    }

}
