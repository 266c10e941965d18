/*
 * Collects the view model's item flow, passing each list to a FileCloneListCollector that
 * refreshes the screen.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.FileCloneActivity

class FileCloneLoader(private val activity: FileCloneActivity) {
    suspend fun run() {
        CoroutineUtils.collectFlow(
            activity.viewModel.itemsFlow,
            FileCloneListCollector(activity)::emit
        )
    }
}
