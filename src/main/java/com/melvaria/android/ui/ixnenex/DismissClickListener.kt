/*
 * Click callback that closes the given extract-audio dialog whenever the view it is attached to is
 * tapped.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View

class DismissClickListener(private val dialog: FileCloneActivity.ExtractAudioDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
