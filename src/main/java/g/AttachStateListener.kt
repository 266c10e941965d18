package g

import android.view.View
import app.media2.KeyboardPopupWindow

/** Shows the keyboard-height popup once its anchor view is attached (show() needs the window token). */
class AttachStateListener(private val popup: KeyboardPopupWindow, private val mode: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        popup.show()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
