/*
 * Collects the view model's secondaryConfigFlow as position/duration pairs and hands each to a
 * fresh AudioProgressUpdater; invoke lets it run as a coroutine-scope block.
 */
package app.voice

import app.util.CoroutineUtils

/**
 * Audio progress collector.
 * 音频进度收集器。
 */
internal class AudioProgressCollector(
    private val fragment: MultiVoiceFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        CoroutineUtils.collectFlow(fragment.viewModel.secondaryConfigFlow) { progress ->
            AudioProgressUpdater(fragment).update(progress)
        }
    }
}
