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
        // collectLatest cancels an unfinished handleStateEvent when a newer event arrives.
        state.collectLatest { event -> handleStateEvent(event) }
    }
}

/** A confirmed setting becomes the screen's user parameter and is stored. */
private suspend fun VoiceoverFragment.handleStateEvent(event: Any?) {
    if (event is SaveParameterEvent) viewModel.collectUserParameter(event.newParameter)
}
