/*
 * Handles the local-files option in the import dialog. It runs EmitStateLambda against the shared
 * view model in viewModelScope, then dismisses the dialog.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LocalUploadClickListener(private val fragment: FileCloneActivity.ImportFileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        com.google.android.play.core.appupdate.b_2.o("Cloning_Upload_Local_Files")
        val viewModel = fragment.lazyHandlers.value
        viewModel.viewModelScope.launch { app.ixnenex.EmitStateLambda(viewModel)(this) }
        fragment.dismiss()
    }
}
