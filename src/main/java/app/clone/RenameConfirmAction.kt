/*
 * Handles the confirm click of a CommonEditDialog used for renaming. A blank name shows an error
 * and leaves the dialog open. A non-blank name launches the rename in the owner's view model scope
 * and closes the dialog at once. The kind decides which fragment and data types owner and data are
 * cast to.
 */
package app.clone

import android.view.View
import androidx.lifecycle.viewModelScope
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.ui.CommonEditDialog
import com.melvaria.history.R
import app.base.BaseFragment
import app.download.Rename
import app.download.DownloadViewModel
import app.history.ui.HistoryAudioFragment
import kotlinx.coroutines.launch

/**
 * kind 0 renames a clone voice with data as AbstractIxneNex and owner as MyVoiceFragment; any
 * other kind renames a download with data as DownloadEvent and owner as HistoryAudioFragment.
 */
class RenameConfirmAction(val owner: BaseFragment<*, *>, val data: Any?, val kind: Int) :
    Function3<CommonEditDialog, String, Int, Unit> {

    /**
     * The casts throw ClassCastException if owner or data don't match the kind. The dialog is
     * dismissed without waiting for the launched rename to finish.
     */
    private fun handleConfirm(commonEditDialog: CommonEditDialog, s: String) {
        when (kind) {
            0 -> {
                // isBlank treats empty and whitespace-only names alike, so "  " also shows
                // error_name_empty.
                if (s.isBlank()) {
                    commonEditDialog.bindingRef.tvError.visibility = View.VISIBLE
                    commonEditDialog.bindingRef.tvError.text =
                        commonEditDialog.context.getString(R.string.error_name_empty)
                } else {
                    owner as MyVoiceFragment
                    val viewModel : CloneExampleViewModel = owner.getViewModel()
                    val voiceBean = data as AbstractIxneNex
                    viewModel.viewModelScope.launch {
                        viewModel.modifyDisplayName(s, voiceBean)
                    }
                    commonEditDialog.dismiss()
                }
            }
            else -> {
                if (s.isBlank()) {
                    commonEditDialog.bindingRef.tvError.visibility = View.VISIBLE
                    commonEditDialog.bindingRef.tvError.text =
                        commonEditDialog.context.getString(R.string.error_name_empty)
                } else {
                    owner as HistoryAudioFragment
                    val viewModel : DownloadViewModel = owner.getViewModel()
                    // Here data must be a Rename, whose downloadFile is the record to rename.
                    val downloadFile = (data as Rename).downloadFile
                    viewModel.viewModelScope.launch {
                        // Builds the insert lambda for the file and new name, then invokes it
                        // inside the coroutine.
                        app.download.InsertRecordLambda(downloadFile, s)()
                    }
                    commonEditDialog.dismiss()
                }
            }
        }
    }

    /**
     * Adapts the three-argument function type to handleConfirm, which needs only the dialog and
     * the text.
     */
    override fun invoke(
        p1: CommonEditDialog,
        p2: String,
        p3: Int
    ): Unit {
        return handleConfirm(p1, p2)
    }
}
