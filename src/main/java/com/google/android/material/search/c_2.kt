/*
 * Serves as one touch listener for five unrelated targets, chosen by type. Each branch casts
 * target to a different class, so type must match what was passed in. Types 0 to 3 return false,
 * leaving the event to the view's normal handling. Any other type drives a notification banner and
 * returns its gesture detector's answer.
 */
package com.google.android.material.search

import android.text.Layout
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.banner.HideRunnable
import app.banner.NotificationBanner
import com.google.android.material.textfield.i_2
import com.melvaria.android.databinding.DialogCloneSelectBinding
import com.melvaria.android.ui.dialog.CloneSelectDialog
import com.melvaria.common.databinding.DialogNotificationBannerBinding

class c_2(
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                val searchView = target as SearchView
                if (searchView.c()) {
                    searchView.b()
                }
                return false
            }
            1 -> {
                val delegate = target as i_2
                if (event.action == MotionEvent.ACTION_UP) {
                    // Time since the previous release. A negative value, from the clock moving
                    // back, or a value over 300 ms clears m before u runs. For example, releases
                    // 200 ms apart keep m true, and 400 ms apart clear it.
                    val elapsed = System.currentTimeMillis() - delegate.o
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.m = false
                    }
                    delegate.u()
                    delegate.m = true
                    // Records this release so the next one can be timed.
                    delegate.o = System.currentTimeMillis()
                }
                return false
            }
            2 -> {
                val dialog = target as CloneSelectDialog
                if (event.action == MotionEvent.ACTION_UP) {
                    (dialog.getBinding() as DialogCloneSelectBinding).llV1.performClick()
                }
                return false
            }
            3 -> {
                // This branch uses the touched view itself, not target.
                val editText = view as EditText
                val layout: Layout? = editText.layout
                // Let the text scroll itself when its content is taller than the visible area.
                if (layout != null &&
                    layout.height > editText.height - editText.paddingTop - editText.paddingBottom
                ) {
                    // For example, with a height of 200 and padding of 16 on top and bottom, the
                    // visible area is 168, so a layout 300 tall triggers this.
                    editText.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }
            else -> {
                val banner = target as NotificationBanner
                val actionMasked = event.actionMasked
                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    // The banner is marked untouched on both release and cancel.
                    banner.isTouching = false
                    val vb: DialogNotificationBannerBinding = banner.vb
                    // A negative translationY means the banner has been dragged upward; it is
                    // hidden only if dismissOnRelease was set, and the flag is then reset.
                    if (vb.root.translationY < 0f) {
                        if (banner.dismissOnRelease) {
                            banner.hide()
                            banner.dismissOnRelease = false
                        }
                    } else {
                        val root = vb.root
                        // Otherwise the hide is scheduled after the configured delay.
                        root.postOnAnimationDelayed(HideRunnable(banner, 0), banner.options.delayMillis)
                    }
                }
                // Every event, not just releases, is fed to the gesture detector.
                return banner.gestureDetector.onTouchEvent(event)
            }
        }
    }
}
