package app.ui

import app.util.CoroutineUtils
import oc.e0_2

class StartedCollectBlock(
    private val host: VoiceoverFragment,
) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val flag = VoiceoverFragment.FLAG_NONE
        val flow = (host.viewModel as MainViewModel).primaryConfigFlow
        // Each value of the host's primary config flow goes to a ProgressUpdater for the host.
        CoroutineUtils.collect(flow, ProgressUpdater(host))
    }
}
