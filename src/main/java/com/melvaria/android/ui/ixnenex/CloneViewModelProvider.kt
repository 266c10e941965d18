/*
 * Gets the CloneImportViewModel for the extract-audio dialog from a ViewModelProviderHelper built
 * on the host activity, not on the dialog. requireActivity throws if the dialog is not attached.
 */
package com.melvaria.android.ui.ixnenex

import androidx.fragment.app.FragmentActivity
import app.ixnenex.CloneImportViewModel
import app.voice2.ViewModelProviderHelper

class CloneViewModelProvider(private val activity: FileCloneActivity.ExtractAudioDialog) : Function0<CloneImportViewModel> {
    override fun invoke(): CloneImportViewModel {
        val hostActivity: FragmentActivity = activity.requireActivity()
        return ViewModelProviderHelper(hostActivity).get(CloneImportViewModel::class.java)
    }
}
