/*
 * Usable as a suspend block on a scope; collects the view model's playStateChannel and passes each
 * item to a fresh SelectionObserver.
 */
package app.download

import app.util.CoroutineUtils

class ObserveSelectionStarter(private val viewModel: DownloadViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        CoroutineUtils.collectWith(viewModel.playStateChannel) {
            val observer = SelectionObserver(viewModel)
            observer.run(it)
        }
    }
}
