package app.voice

import app.util.CoroutineUtils

/**
 * Play state collector.
 * 播放状态收集器。
 */
internal class PlayStateCollector(
    private val fragment: MultiVoiceFragment
) {
    suspend fun collect() {
        // Each emitted player state and auto-play flag, as a ConvertState, goes through a new PlayStateUpdater.
        CoroutineUtils.collectFlow(fragment.viewModel.autoPlayInfo) { state ->
            PlayStateUpdater(fragment).update(app.ui.StateMapper.toConvertState(state.first, state.second) as? app.convert.ConvertState ?: return@collectFlow)
        }
    }
}
