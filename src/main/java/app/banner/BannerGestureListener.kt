/*
 * Turns touch gestures on a NotificationBanner into actions. A single tap runs the banner's
 * onClickView callback, and a vertical drag moves the banner and sets its dragged flag, which
 * makes the timed hide skip it.
 */
package app.banner

import android.view.GestureDetector
import android.view.MotionEvent

class BannerGestureListener(
    val banner: NotificationBanner
) : GestureDetector.OnGestureListener {

    /**
     * While the banner is not shown this returns false, so the touch listener declines the down
     * event and the rest of that gesture is not delivered.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return banner.shown
    }

    override fun onShowPress(event: MotionEvent) {

    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        banner.callBack.onClickView(banner)
        return true
    }

    /**
     * moveY is the start rawY minus the current rawY, and translation is clamped to at most 0. A
     * 40px upward drag sets -40, while any downward drag pins it at 0.
     */
    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, whereX: Float, whereY: Float): Boolean {
        event1?.apply {
            val moveY = this.rawY - event2.rawY
            if (banner.vb.root.translationY - moveY >= 0) {
                banner.vb.root.translationY = 0f
            } else {
                banner.vb.root.translationY = -moveY
            }
            banner.dragged = true
        }
        return true
    }

    override fun onLongPress(event: MotionEvent) {

    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, whereX: Float, whereY: Float): Boolean {
        return false
    }

}
