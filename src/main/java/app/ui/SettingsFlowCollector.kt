/*
 * Collects the view model's details flow into SimilarityLambda while the fragment's lifecycle is
 * at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class SettingsFlowCollector(private val owner: VoiceSettingParameterFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This is the function-type entry point. It ignores the given scope and collects in the
     * caller's coroutine.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }
    suspend fun invoke() {
        // The cast throws ClassCastException if the view model is not a StateViewModel.
        val settingsFlow = (owner.viewModel as StateViewModel).details
        val lifecycle = owner.lifecycle
        val lifecycleFlow = settingsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(lifecycleFlow, SimilarityLambda(owner))
    }
}
