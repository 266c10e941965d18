/*
 * Saves a downloaded import to the album while a saving message is shown. It closes the dialog
 * only when saveToAlbum returns true, and resets the view model in both cases.
 */
package app.ixnenex

import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.common.ui.CommonDialog

class FileUrlSaveCoroutine(
    private val activity: FileCloneActivity,
    private val importResult: DownloadState,
    private val dialog: CommonDialog,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        activity.viewModel.updateQuery(
            activity.getStringById(R.string.file_clone_import_file_url_saving),
        )
        if (activity.viewModel.saveToAlbum(
                (importResult as DownloadSuccess).file,
                activity.photoLauncher,
            )
        ) {
            dialog.dismiss()
        }
        activity.viewModel.reset()
    }
}
