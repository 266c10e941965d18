package app.download

import app.ui.SuspendFlowAdapter
import flow.g_2
import flow.h_2

internal class FlowCollectLambda(
    private val flow: g_2<Any?>,
    private val viewModel: DownloadViewModel,
) {
    suspend fun invoke(collector: h_2<Any?>) {
        // Hands the flow a SuspendFlowAdapter that holds the collector and the view model.
        flow.collect(SuspendFlowAdapter(collector, viewModel, 4))
    }
}
