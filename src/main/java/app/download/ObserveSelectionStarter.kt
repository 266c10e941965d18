package app.download

import app.utils.CoroutineUtils

class ObserveSelectionStarter(private val viewModel: DownloadViewModel) {
    suspend fun run() {
        CoroutineUtils.collectWith(viewModel.playStateChannel) {
            val observer = SelectionObserver(viewModel)
            observer.run(it)
        }
    }
}
