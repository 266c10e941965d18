/*
 * Collects the dialog view model's speed flow only while the fragment's lifecycle is at least
 * STARTED, handing each value to a SpeedFormatLambda built for the same dialog.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class CollectStateLambda(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke() {
        val fragment = fragment
        val flow = fragment.vm.loadingFlow
        val lifecycle = fragment.lifecycle
        val flow2 = flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        val lambda = SpeedFormatLambda(fragment)
        CoroutineUtils.collect(flow2, lambda)
    }
}
