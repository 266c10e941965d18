/*
 * Turns each global layout pass into a keyboard height and hands it to the callback on kCalss. The
 * visible display frame is compared with the tallest frame seen so far, kept in kCalss.visible.
 * The navigation bar inset decides whether that reference should be reset. The flag kept in
 * kCalss.hide is what lets a reset happen only when the navigation bar state flips.
 */
package app.media2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardVisibilityListener(private val kCalss: KeyboardPopupWindow) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val roots: View = kCalss.contentRef.get() ?: return

        val frame = Rect()
        kCalss.contentView.getWindowVisibleDisplayFrame(frame)

        val insets: Insets? = ViewCompat.getRootWindowInsets(roots)?.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Navigation bar height as bottom minus top inset; it is 0 when the root has no insets.
        val maxValue = insets?.let { it.bottom - it.top } ?: 0

        if (kCalss.hide == null) {
            kCalss.hide = (maxValue > 0)
        }

        // Keep the frame with the largest bottom, since that is the layout with no keyboard.
        if (kCalss.visible != null) {
            if (kCalss.visible!!.bottom < frame.bottom) {
                kCalss.visible = frame
            }
        } else {
            kCalss.visible = frame
        }

        // A change in navigation bar presence resets the reference frame and reports 0. Otherwise
        // the result is the lost height, e.g. reference bottom 2340 and current bottom 1500 give
        // 840.
        val stateOfKeyboard = when {
            maxValue > 0 && !kCalss.hide!! -> {
                kCalss.hide = true
                kCalss.visible = frame
                0
            }

            maxValue <= 0 -> {
                if (kCalss.hide == true) {
                    kCalss.visible = frame
                    kCalss.hide = false
                    0
                } else {
                    kCalss.visible!!.bottom - frame.bottom
                }
            }

            else -> {
                kCalss.visible!!.bottom - frame.bottom
            }
        }

        kCalss.callback?.invoke(stateOfKeyboard)
    }
}
