/*
 * On a touch down (action 0, MotionEvent.ACTION_DOWN), passes the row's holder to the adapter's
 * touchListener if one is set, and consumes every touch event.
 */
package app.voice

import android.view.MotionEvent
import android.view.View

class TouchDownListener(
    val adapter: MultiVoiceAdapter,
    val holder: MultiVoiceViewHolder
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        if (event.action == 0) {
            adapter.touchListener?.invoke(holder)
        }
        return true
    }
}
