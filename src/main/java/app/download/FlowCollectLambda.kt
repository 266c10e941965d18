package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectLambda(
    private val flow: Flow<Any?>,
    private val viewModel: DownloadViewModel,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // Player state 6 is playing; the file is the one last asked to play.
        flow.collect { collector.emit(FilePlayState((it as Number).toInt() == 6, viewModel.currentFile)) }
    }
}
