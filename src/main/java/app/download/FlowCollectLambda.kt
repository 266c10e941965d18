package app.download

import flow.g_2
import flow.h_2

internal class FlowCollectLambda(
    private val flow: g_2<Any?>,
    private val viewModel: DownloadViewModel,
) {
    suspend fun invoke(collector: h_2<Any?>) {
        // Player state 6 is playing; the file is the one last asked to play.
        flow.collect { collector.emit(FilePlayState((it as Number).toInt() == 6, viewModel.currentFile)) }
    }
}
