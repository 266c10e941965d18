/*
 * Shows each message from the view model's toaster flow, dropping an unfinished one when a newer
 * message arrives.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.flow.collectLatest

internal class FileCloneCollectTask(private val activity: FileCloneActivity) {
	suspend fun run() {
		val viewModel = activity.viewModel
		viewModel.toaster.flow.collectLatest { showMessage(it as String) }
	}
}
