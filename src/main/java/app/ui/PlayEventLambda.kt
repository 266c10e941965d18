package app.ui

import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils

/**
 * Shows the collected file names and selects the first one in the view model.
 */
class PlayEventLambda(val fragment: VoiceBgmFragment) : suspend (List<String>?) -> Unit {
    override suspend fun invoke(items: List<String>?) {
        val adapter = fragment.adapter
        adapter.items = items
        // The selection resets to the first entry on every emission, even an empty one.
        adapter.selectedIndex = 0
        adapter.refresh()
        val viewModel = fragment.viewModel as BgmDownloadViewModel
        // getOrNull keeps an empty or null list from throwing; the selection then receives null.
        val first = items?.getOrNull(0)
        CoroutineUtils.launch(viewModel.viewModelScope, null, 0, SelectFileLambda(first, viewModel), 3)
    }

}
