/*
 * Runs StatusSendLambda(viewModel).send() in viewModelScope, so the send continues after the
 * import dialog is dismissed right after the launch.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartCloneClickListener(private val fragment: FileCloneActivity.ImportFileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.lazyHandlers.value
        viewModel.viewModelScope.launch { app.ixnenex.StatusSendLambda(viewModel).send() }
        fragment.dismiss()
    }
}
