/*
 * Passes the voice view model's filter UI state to a FilterStateCollector, but only while the
 * fragment's lifecycle is at least STARTED. With collectLatest, a newer state cancels a collect
 * that has not finished.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 过滤条件变化监听
internal class CollectFilterStateJob(
    private val fragment: ChatRepository2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as VoiceViewModel).filterUiState.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(FilterStateCollector(fragment)::collect)
    }
}
