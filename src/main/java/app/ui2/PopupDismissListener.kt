/*
 * Forwards the popup's dismissal to its optional onDismissCallback; when that callback is null,
 * dismissal triggers nothing further.
 */
package app.ui2

import android.widget.PopupWindow

/**
 * PopupWindow的dismiss监听器包装类
 */
class PopupDismissListener(val popup: LanguagePopupMenu) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val callback: Function0<Any?>? = popup.onDismissCallback
        if (callback != null) {
            callback.invoke()
        }
    }
}
