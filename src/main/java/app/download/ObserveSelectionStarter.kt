package app.download

import app.util.CoroutineUtils

class ObserveSelectionStarter(private val viewModel: DownloadViewModel) {
    suspend fun run() {
        CoroutineUtils.collectWith(viewModel.playStateChannel) {
            val observer = SelectionObserver(viewModel)
            observer.run(it)
        }
    }
}
