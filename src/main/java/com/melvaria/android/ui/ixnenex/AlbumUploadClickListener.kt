/*
 * Turns a tap in the import dialog into a request on the shared view model, then closes the
 * dialog.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AlbumUploadClickListener(private val fragment: FileCloneActivity.ImportFileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        com.google.android.play.core.appupdate.b_2.o("Cloning_Upload_Alum")
        val viewModel = fragment.lazyHandlers.value
        // Because this runs in viewModelScope, the emit of 1 to null keeps going after the dialog
        // is dismissed below.
        viewModel.viewModelScope.launch { viewModel.requestChannel.emit(1 to null) }
        fragment.dismiss()
    }
}
