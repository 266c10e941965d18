/*
 * Runs a ConsumeCoinLambda for each result from the fragment's userParameterRepo; collectLatest
 * cancels one still running when a newer result arrives.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveStateLambda(private val host: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (host.viewModel as MainViewModel).userParameterRepo.results.collectLatest { ConsumeCoinLambda(host, it)() }
    }
}
