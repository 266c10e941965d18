/*
 * Feeds each format list emitted by the view model into the export screen's format adapter until
 * the collection is cancelled.
 */
package app.history.ui

import kotlinx.coroutines.flow.collectLatest

class SubListCollector(private val owner: ExportFileFragment)  {
    suspend fun collect() {
        owner.apply {
            viewModel.formats.collectLatest {
                formatAdapter.setItems(it)
            }
        }
    }
}
