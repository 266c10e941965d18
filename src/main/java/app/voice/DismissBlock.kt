package app.voice

import android.app.Dialog

/** The clear-text dialog's cancel: only closes the dialog. */
class DismissBlock : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) = dialog.dismiss()

    companion object {
        @JvmField val INSTANCE = DismissBlock()
    }
}
