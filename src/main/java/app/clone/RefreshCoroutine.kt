/*
 * Collects the loading index, passing each value through FilteredIntegerAction to audioProcessor,
 * which selects a tab.
 */
package app.clone

import kotlinx.coroutines.flow.collectLatest

suspend fun IxneNexFragment.refreshCoroutine() {
    val viewModel: CloneExampleViewModel = getViewModel()
    val loadingIndexFlow = viewModel.loadingIndex
    loadingIndexFlow.collectLatest(
        FilteredIntegerAction({
            audioProcessor(it)
        }, viewModel)
    )
}
