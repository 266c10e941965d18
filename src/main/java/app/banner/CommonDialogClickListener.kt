/*
 * Routes a CommonDialog click by kind: 0 runs the positive listener, 1 the negative, and any other
 * value the close listener; an unset listener does nothing.
 */
package app.banner

import android.view.View
import com.melvaria.common.ui.CommonDialog

class CommonDialogClickListener(private val dialog: CommonDialog, private val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View) { when (kind) { 0 -> dialog.onPositiveListener?.invoke(dialog); 1 -> dialog.onNegativeListener?.invoke(dialog); else -> dialog.onCloseListener?.invoke(dialog) } }
}
