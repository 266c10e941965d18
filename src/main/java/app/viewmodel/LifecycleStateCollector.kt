/*
 * Passes each paged voice value to PagedVoicesLambda only while the fragment is at least started;
 * collecting stops below STARTED and starts again on return.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LifecycleStateCollector(private val fragment: SelectVoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel<VoiceViewModel>()
        viewModel.pagedVoices
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(PagedVoicesLambda(fragment))
    }
}
