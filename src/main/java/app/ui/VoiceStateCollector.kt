package app.ui

import app.voice2.ViewModelProviderHelper
import kotlinx.coroutines.flow.collectLatest

/**
 * Declared as a fun interface so it can be built from a lambda.
 */
internal fun interface VoiceStateCollector {
    suspend fun collect()
}

/** 收集 [StateViewModel] 的事件并交给 fragment 处理 */
internal fun VoiceoverFragment.voiceStateCollector(): VoiceStateCollector {
    return VoiceStateCollector {
        val state = ViewModelProviderHelper(this).get(StateViewModel::class.java).events
        // collectLatest cancels an unfinished EventHandleCoroutine when a newer event arrives.
        state.collectLatest(EventHandleCoroutine(this))
    }
}
