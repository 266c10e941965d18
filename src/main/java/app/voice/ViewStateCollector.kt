/*
 * Collects VoiceRepository.flowView and passes each state's playState to a fresh PlayStateUpdater,
 * skipping emissions while the fragment has no binding; invoke lets it run as a scope block.
 */
package app.voice

import app.util.CoroutineUtils

/**
 * View state collector.
 * 视图状态收集器。
 *
 * 职责：收集 VoiceRepository 的 ViewState 并应用到 UI。
 */
internal class ViewStateCollector(
    private val fragment: MultiVoiceFragment,
    private val stateHolder: VoiceRepository,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { collect() }
    suspend fun collect() {
        CoroutineUtils.collectFlow(stateHolder.flowView) { state ->
            if (fragment.binding == null) return@collectFlow
            
            // 更新播放按钮状态
            PlayStateUpdater(fragment).update(state.playState)
        }
    }
}
