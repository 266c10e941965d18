/*
 * Collects the view model's pageFlow into ListPostLambda only while the dialog's lifecycle is at
 * least STARTED. Collection stops below that state and restarts when the lifecycle returns to it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class ProfileFlowCollector(private val owner: VoiceSettingsDialog) {
    suspend fun invoke() {
        val pageFlow: IndexedFlow = owner.viewModel.pageFlow
        val lifecycle = owner.lifecycle
        val lifecycleFlow = pageFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        CoroutineUtils.collectFlow(lifecycleFlow, ListPostLambda(owner))
    }
}
