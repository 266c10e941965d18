/*
 * Reacts to a finished URL import: only a DownloadSuccess opens a dialog, and all other states are
 * ignored.
 */
package app.ixnenex

import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.common.ui.CommonDialog

class ImportResultDialogCoroutine(private val activity: FileCloneActivity) : suspend (DownloadState) -> Unit {
    override suspend fun invoke(p1: DownloadState) { run(p1) }

    suspend fun run(result: DownloadState) {
        if (result is DownloadSuccess) {
            CommonDialog(activity).apply {
                setTitleRes(R.string.file_clone_import_file_url_success)
                // After disableCancel, the choices are positive, which runs FileCloneDialogLambda
                // kind 0, and negative, which runs kind 1; both carry the same result.
                disableCancel()
                positiveResId = R.string.file_clone_import_file_url_use_now
                onPositiveListener = FileCloneDialogLambda(activity, result, 0)
                negativeResId = R.string.file_clone_import_file_url_save_album
                onNegativeListener = FileCloneDialogLambda(activity, result, 1)
            }.show()
        }
    }
}
