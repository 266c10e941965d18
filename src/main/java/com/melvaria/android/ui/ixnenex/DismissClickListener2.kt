/*
 * Closes the import file dialog when tapped and does nothing else.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View

class DismissClickListener2(private val fragment: FileCloneActivity.ImportFileDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
