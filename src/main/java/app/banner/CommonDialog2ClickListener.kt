/*
 * Routes a click on a CommonDialog2 button by kind: 0 runs the positive listener, 1 the negative,
 * 2 the sub-negative, and any other value cancels the dialog.
 */
package app.banner

import android.view.View
import com.melvaria.common.ui.CommonDialog2

class CommonDialog2ClickListener(private val dialog: CommonDialog2, private val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View) { when (kind) { 0 -> dialog.onPositiveListener?.invoke(dialog); 1 -> dialog.onNegativeListener?.invoke(dialog); 2 -> dialog.onSubNegativeListener?.invoke(dialog); else -> dialog.cancel() } }
}
