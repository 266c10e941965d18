/*
 * Collects the main view model's primaryConfigFlow for the voiceover fragment and passes each
 * value to a ProgressUpdater for that fragment.
 */
package app.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class StartedCollectBlock(
    private val host: VoiceoverFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flag = VoiceoverFragment.FLAG_NONE
        val flow = (host.viewModel as MainViewModel).primaryConfigFlow
        CoroutineUtils.collect(flow, ProgressUpdater(host))
    }
}
