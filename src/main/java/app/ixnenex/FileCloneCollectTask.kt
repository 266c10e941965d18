package app.ixnenex

import com.melvaria.android.ui.ixnenex.FileCloneActivity

internal class FileCloneCollectTask(private val activity: FileCloneActivity) {
	suspend fun run() {
		// The view model is looked up on each run rather than held by the task.
		val viewModel = activity.getViewModel()
		b6.a_2.j(viewModel.state.flow, ShowMessageCoroutine(2, null))
	}
}
