/*
 * Keeps an invisible popup over the activity's content view: zero width, full height, in resize
 * soft-input mode. When the keyboard opens, the popup's window changes height, and its plain
 * content view reports each change to a global layout listener. Helper objects given this popup
 * watch the content view's attach state and the activity lifecycle. hide ends tracking for good,
 * because it clears the reference that show needs.
 */
package app.media2

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import com.melvaria.base.util.KeyboardHeightWatcher
import g.AttachStateListener
import java.lang.ref.WeakReference

class KeyboardPopupWindow(activity: ComponentActivity): PopupWindow(activity) {

    private val contentView = View(activity)
    /**
     * Held weakly so the popup does not keep the activity's view tree reachable.
     */
    internal val contentRef = WeakReference(activity.findViewById(android.R.id.content) as View?)

    private val layoutListener = KeyboardVisibilityListener(this)

    var visible: Rect? = null
    var hide: Boolean? = null
    var callback: ((Any) -> Unit)? = null

    init
    {
        val attachListener = AttachStateListener(this, 4)

        setContentView(contentView)
        setWidth(0)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                .or(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE))
        inputMethodMode = INPUT_METHOD_NEEDED

        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        contentRef.get()?.addOnAttachStateChangeListener(attachListener)

        activity.lifecycle.addObserver(KeyboardHeightWatcher(this))
    }

    fun hide() {
        contentRef.clear()
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        callback = null
        dismiss()
    }

    fun show() {
        //Do nothing if the content view is gone
        val popupContent = contentRef.get() ?: return

        // showAtLocation needs the window token of an attached view, so an unattached content
        // view, or a popup that is already showing, is skipped.
        if(isShowing || (popupContent.windowToken == null))
            return

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAtLocation(popupContent, Gravity.NO_GRAVITY, 0, 0)
    }
}
