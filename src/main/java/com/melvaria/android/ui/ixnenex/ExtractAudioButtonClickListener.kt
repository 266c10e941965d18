/*
 * On tap, refreshes the activity's view model, calls dismissPopupSilently, then shows a new
 * ExtractAudioDialog through the activity's fragment manager.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.fragment.app.FragmentManager

class ExtractAudioButtonClickListener(private val activity: FileCloneActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.refresh()
        activity.dismissPopupSilently()
        val dialog = FileCloneActivity.ExtractAudioDialog()
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        dialog.show(fragmentManager)
    }
}
