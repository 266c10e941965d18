package app.ixnenex

import android.net.Uri
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.common.ui.CommonDialog
import kotlin.jvm.internal.Lambda

class FileCloneDialogLambda(
    val activity: FileCloneActivity,
    val state: DownloadState,
    val type: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun onDialog(dialog: CommonDialog) {
        when (type) {
            0 -> {
                // Type 0 requires a DownloadSuccess state; any other state throws here.
                val uri = Uri.fromFile((state as DownloadSuccess).file)
                activity.viewModel.importUris(listOf(uri))
                dialog.dismiss()
            }
            else -> {
                // The dialog is handed to the coroutine and is not dismissed here.
                b6.a_2.R(b6.a_2.A(activity), null, 0, FileUrlSaveCoroutine(activity, state, dialog), 3)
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
