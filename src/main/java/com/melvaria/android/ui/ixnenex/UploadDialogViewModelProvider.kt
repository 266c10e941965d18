/*
 * Gives the import file dialog its CloneImportViewModel from a provider built on the host
 * activity, in the same way as the extract-audio dialog's provider. requireActivity throws when
 * the fragment is detached.
 */
package com.melvaria.android.ui.ixnenex

import androidx.fragment.app.FragmentActivity
import app.ixnenex.CloneImportViewModel
import app.voice2.ViewModelProviderHelper

class UploadDialogViewModelProvider(private val fragment: FileCloneActivity.ImportFileDialog) : Function0<CloneImportViewModel> {
    override fun invoke(): CloneImportViewModel {
        val hostActivity: FragmentActivity = fragment.requireActivity()
        return ViewModelProviderHelper(hostActivity).get(CloneImportViewModel::class.java)
    }
}
