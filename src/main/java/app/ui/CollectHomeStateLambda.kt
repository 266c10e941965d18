package app.ui

import app.util.CoroutineUtils

class CollectHomeStateLambda(
    private val owner: VoiceoverFragment
) {
    suspend fun run() {
        // The cast throws ClassCastException unless this fragment's view model is a HomeViewModel.
        val viewModel = owner.getViewModel() as HomeViewModel
        val flow = viewModel.offerFlow
        CoroutineUtils.collectWhileStarted(flow, CollectLoadingLambda(owner))
    }
}
