/*
 * On tap, refreshes the activity's view model, calls dismissPopupSilently, and shows a new
 * ImportFileDialog tagged with its class name.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class UploadButtonClickListener(private val activity: FileCloneActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        com.google.android.play.core.appupdate.b_2.o("Cloning_upload_Button")
        activity.viewModel.refresh()
        activity.dismissPopupSilently()
        val dialog: DialogFragment = FileCloneActivity.ImportFileDialog()
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        // simpleName is nullable, and show accepts a null tag.
        val tag: String? = FileCloneActivity.ImportFileDialog::class.simpleName
        dialog.show(fragmentManager, tag)
    }
}
