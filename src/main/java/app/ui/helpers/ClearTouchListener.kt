/*
 * Clears the edit text when a single tap lands inside its icon bounds while it holds text,
 * consuming the tap only when text was cleared.
 */
package app.ui.helpers

import android.view.MotionEvent
import com.melvaria.common.ui.view.ClearTextEditText

class ClearTouchListener(private val editText: ClearTextEditText) :
    android.view.GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (editText.text?.isNotEmpty() != true) {
            return false
        }
        if (editText.iconBounds.contains(e.x, e.y)) {
            editText.text?.clear()
            return true
        }
        return false
    }
}
