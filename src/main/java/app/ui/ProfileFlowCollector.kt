package app.ui

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils

class ProfileFlowCollector(private val owner: VoiceSettingsDialog) {
    suspend fun invoke() {
        val pageFlow: IndexedFlow = owner.viewModel.pageFlow
        val lifecycle = owner.lifecycle
        val lifecycleFlow = com.bumptech.glide.d_2.k(pageFlow, lifecycle, Lifecycle.State.STARTED)
        // Each emitted page value is handled by a ListPostLambda bound to this dialog.
        CoroutineUtils.collectFlow(lifecycleFlow, ListPostLambda(owner))
    }
}
