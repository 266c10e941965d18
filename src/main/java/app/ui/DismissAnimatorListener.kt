/*
 * Dismisses a dialog when its animation ends, unless the dialog reports that it should stay
 * visible. The type argument decides which dialog class the dialog is treated as.
 */
package app.ui

import android.animation.Animator
import com.melvaria.android.ui.main.GeneratingTTSDialog
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.ui.LottieDialog

class DismissAnimatorListener(private val dialog: BaseDialog<*>, private val type: Int) :
    Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A type of 0 needs a GeneratingTTSDialog and any other type needs a LottieDialog; any
        // other dialog class fails the cast.
        if (type != 0) {
            if (!(dialog as LottieDialog).keepShowing) {
                dialog.dismiss()
            }
        } else {
            val dialog = dialog as GeneratingTTSDialog
            if (!dialog.showing) {
                dialog.dismiss()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
