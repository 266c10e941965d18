/*
 * Collects the tracker's state flow and shows or hides loading for each latest value.
 */
package app.clone

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun IxneNexFragment.collectStateCoroutine() {
    val viewModel : CloneExampleViewModel = getViewModel()
    viewModel.tracker.flow.asStateFlow().collectLatest { collect ->
        toggleStateCoroutine(collect)
    }
}
