/*
 * Applies one DownloadState to the extract-audio dialog. Success closes it, failure stops the
 * button's loading drawable and shows the reason, and processing starts that drawable with a
 * progress message.
 */
package com.melvaria.android.ui.ixnenex

import app.ixnenex.DownloadState
import app.ixnenex.DownloadSuccess
import app.ixnenex.ExtractFailed
import app.ixnenex.ImportStateProcessing
import com.melvaria.android.R
import com.melvaria.base.ui.LoadingButton

fun importStateCollector(activity: FileCloneActivity.ExtractAudioDialog, state: DownloadState) {
    if (state is DownloadSuccess) {
        activity.dismiss()
    } else if (state is ExtractFailed) {
        val btn: LoadingButton = activity.binding.btn
        btn.loadingDrawable.stop()
        // Clearing the start drawable hides the stopped loading drawable, and invalidate redraws
        // the button.
        btn.setCompoundDrawablesRelative(null, null, null, null)
        btn.invalidate()

        activity.binding.tvError.text = state.reason
    } else if (state == ImportStateProcessing) {
        val btn: LoadingButton = activity.binding.btn
        val loadingDrawable = btn.loadingDrawable
        loadingDrawable.start()
        btn.setCompoundDrawablesRelative(loadingDrawable, null, null, null)
        btn.invalidate()
        activity.binding.tvError.text = activity.getString(R.string.file_clone_import_file_url_processing)
    }
}
