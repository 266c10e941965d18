/*
 * Collects the repository flow with collectLatest, so a new value cancels unfinished handling of
 * the previous one.
 */
package app.clone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class IxneNexStateCollector(private val viewModel: CloneExampleViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.repository.flow.collectLatest(IxneNexEventCollector(viewModel)::emit)
    }
}
