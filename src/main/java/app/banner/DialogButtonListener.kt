/*
 * Routes a MessageDialog button click by kind: 0 runs onPositive, 1 onNegative, and any other
 * value onClose, each given the dialog.
 */
package app.banner

import android.view.View

class DialogButtonListener(private val fragment: MessageDialog, private val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View) { when (kind) { 0 -> fragment.onPositive?.invoke(fragment); 1 -> fragment.onNegative?.invoke(fragment); else -> fragment.onClose?.invoke(fragment) } }
}
