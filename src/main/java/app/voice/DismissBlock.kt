package app.voice

import android.app.Dialog

/** The clear-text dialog's cancel: only closes the dialog. */
object DismissBlock : (Dialog) -> Unit {
    @JvmField val INSTANCE = this

    override fun invoke(dialog: Dialog) = dialog.dismiss()
}
