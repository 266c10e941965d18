/*
 * Collects the home view model's offerFlow through CoroutineUtils.collectWhileStarted and passes
 * each Int code, with the fragment, to handlePurchaseResult.
 */
package app.ui

import app.util.CoroutineUtils

class CollectHomeStateLambda(
    private val owner: VoiceoverFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        // The cast throws ClassCastException when the fragment's view model is not a
        // HomeViewModel.
        val viewModel = owner.getViewModel() as HomeViewModel
        val flow = viewModel.offerFlow
        CoroutineUtils.collectWhileStarted(flow) { code: Int -> handlePurchaseResult(owner, code) }
    }
}
