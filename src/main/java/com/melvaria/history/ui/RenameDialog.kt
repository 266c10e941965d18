/*
 * Shows a rename dialog built on an inflated view binding, where tapping the root view dismisses
 * it and the rename button passes the field's current text to onRenameListener before dismissing.
 * The listener is invoked before dismissal, so the caller gets the name while the dialog is still
 * showing.
 */
package com.melvaria.history.ui

import android.content.Context

import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding

import com.melvaria.base.android.BaseDialog
import com.melvaria.history.databinding.DialogRenameBinding

class RenameDialog(context: Context) : BaseDialog<DialogRenameBinding>(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set this before the user can press rename; if it is null, pressing rename only dismisses the
     * dialog.
     */
    var onRenameListener: ((String) -> Unit)? = null

    override fun createBinding(): DialogRenameBinding {
        return DialogRenameBinding.inflate(layoutInflater)
    }

    private val vb get() = binding

    override fun initViews() {
        (vb as DialogRenameBinding).root.setOnClickListener {
            dismiss()
        }

        (vb as DialogRenameBinding).btnRename.setOnClickListener {
            onRenameListener?.invoke((vb as DialogRenameBinding).etName.text.toString())
            dismiss()
        }

        // The rename button is only enabled while a name is entered
        (vb as DialogRenameBinding).etName.addTextChangedListener { text ->
            (vb as DialogRenameBinding).btnRename.isEnabled = !text.isNullOrEmpty()
        }
    }
}
