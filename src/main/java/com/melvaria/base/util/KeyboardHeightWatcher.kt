/*
 * Observes a lifecycle and hides the given KeyboardPopupWindow only on its destroy event; other
 * lifecycle events are ignored.
 */
package com.melvaria.base.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.media2.KeyboardPopupWindow

/** Closes the keyboard-height popup with its activity. */
class KeyboardHeightWatcher(private val popup: KeyboardPopupWindow) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        popup.hide()
    }
}
