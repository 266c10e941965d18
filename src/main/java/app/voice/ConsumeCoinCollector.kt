/*
 * Collects userParameterRepo results from the fragment's view model, cast to HomeViewModel, and
 * passes each integer to a fresh ConsumeCoinUpdater; invoke lets it run as a scope block.
 */
package app.voice

import app.ui.HomeViewModel
import app.util.CoroutineUtils

/**
 * Consume coin collector.
 * 消费金币收集器。
 */
internal class ConsumeCoinCollector(
    private val fragment: MultiVoiceFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        CoroutineUtils.collectFlow((fragment.viewModel as HomeViewModel).userParameterRepo.results) { consumeCoin ->
            ConsumeCoinUpdater(fragment).update(consumeCoin)
        }
    }
}
