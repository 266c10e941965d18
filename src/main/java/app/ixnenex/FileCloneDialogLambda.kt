/*
 * Handles a dialog button for FileCloneActivity. Type 0 imports a file that is already downloaded.
 * Any other type hands the activity, the download state and the dialog to FileUrlSaveCoroutine in
 * the activity's lifecycle scope.
 */
package app.ixnenex

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.common.ui.CommonDialog
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class FileCloneDialogLambda(
    val activity: FileCloneActivity,
    val state: DownloadState,
    val type: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun onDialog(dialog: CommonDialog) {
        when (type) {
            0 -> {
                // Type 0 requires state to be a DownloadSuccess; any other state fails this cast.
                val uri = Uri.fromFile((state as DownloadSuccess).file)
                activity.viewModel.importUris(listOf(uri))
                dialog.dismiss()
            }
            else -> {
                activity.lifecycleScope.launch(block = FileUrlSaveCoroutine(activity, state, dialog))
            }
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> onDialog(value as CommonDialog)
            else -> onDialog(value as CommonDialog)
        }
    }
}
