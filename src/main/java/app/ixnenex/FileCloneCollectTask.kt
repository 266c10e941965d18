package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity

internal class FileCloneCollectTask(private val activity: FileCloneActivity) {
	suspend fun run() {
		// The view model is looked up on each run rather than held by the task.
		val viewModel = activity.viewModel
		b6.a_2.j(viewModel.toaster.flow) { showMessage(it as String) }
	}
}
