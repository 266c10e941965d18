/*
 * Builds a floating banner from a view binding, fills it from ViewSettings and adds it to a host
 * ViewGroup. show applies the settings and attaches the view invisible. animateIn makes it
 * visible, plays the enter animation and schedules a timed hide. hide plays the exit animation,
 * whose end listener clears shown and posts the view's removal. The shown and dragged flags are
 * shared with BannerGestureListener and HideRunnable, which use them to accept touches and to skip
 * the timed hide after a drag.
 */
package app.banner

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.doOnAttach

import com.melvaria.common.databinding.DialogNotificationBannerBinding

import app.ui.UiCallbacks
import kotlin.math.abs


/// A notification-stype floating banner.
///
/// - Show notification-like banner
/// - Easy modify text and images
/// - Easy modify click event.
class NotificationBanner(
    val rootView: ViewGroup,
    val generateLayoutParams: () -> ViewGroup.LayoutParams,
    val callBack: CallBack,
    initialSettings: (ViewSettings) -> Any?,
    val createEnterAnimation: (Int, Int) -> Animation = AnimationFactory(0),
    val createExitAnimation: (Int, Int) -> Animation = AnimationFactory(1)
) {

    /**
     * True from animateIn until the exit animation ends. While it is false, new touch gestures are
     * declined.
     */
    var shown = false
    val vb = DialogNotificationBannerBinding.inflate(
        LayoutInflater.from(rootView.context)
    )

    /**
     * initialSettings runs once here, and each show call can further change the same instance.
     */
    val settings = ViewSettings().also { initialSettings(it) }

    val gestureDetector = GestureDetectorCompat(
        rootView.context,
        BannerGestureListener(this)
    )
    /**
     * Set by any scroll gesture. While it is true, the timed hide scheduled by animateIn does
     * nothing.
     */
    var dragged = false

    /// Applies the settings to the views and adds the banner to the root view.
    fun show(block: (ViewSettings) -> Unit = {}) {
        // block changes the shared settings before they are applied, so its changes persist into
        // later show calls.
        block(settings)
        gestureDetector.setIsLongpressEnabled(false)
        vb.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        vb.tvTitle.paint.isFakeBoldText = true
        vb.tvTitle.visibility = if (settings.titleText.isBlank()) {
            View.GONE
        } else {
            vb.tvTitle.text = settings.titleText
            // A title size other than -1 is applied in sp; the default -1 keeps the layout's size.
            if (abs(settings.titleTextSize + 1.0f) > 0.0001) {
                vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.titleTextSize)
            }
            vb.tvTitle.setTextColor(settings.titleTextColor)
            View.VISIBLE
        }

        vb.tvContent.visibility = if (settings.contentText.isBlank()) {
            View.GONE
        } else {
            vb.tvContent.text = settings.contentText
            val contentTextSize = settings.contentTextSize
            // The content size is applied only when it differs from -1; otherwise the layout's
            // own size stays.
            if (abs(contentTextSize + 1.0f) > 0.0001) {
                // Unlike the title size, the content size is read as pixels.
                vb.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize)
            }
            vb.tvContent.setTextColor(settings.contentTextColor)
            View.VISIBLE
        }

        val smallIcon = settings.smallIcon
        vb.ivSmall.visibility = if (smallIcon == null) {
            View.GONE
        } else {
            vb.ivSmall.setImageDrawable(smallIcon)
            // A given Size overrides both layout dimensions; null keeps the layout's own size.
            settings.smallIconSize?.let { size ->
                val params = vb.ivSmall.layoutParams
                params.height = size.height
                params.width = size.width
                vb.ivSmall.layoutParams = params
            }
            View.VISIBLE
        }

        val bigIcon = settings.bigIcon
        vb.ivBig.visibility = if (bigIcon == null) {
            View.GONE
        } else {
            vb.ivBig.setImageDrawable(bigIcon)
            settings.bigIconSize?.let { size ->
                val params = vb.ivBig.layoutParams
                params.height = size.height
                params.width = size.width
                vb.ivBig.layoutParams = params
            }
            // The listener exists only when a big icon is set, and a click does nothing if
            // onClickBigIcon is null.
            vb.ivBig.setOnClickListener { callBack.onClickBigIcon?.invoke(this) }
            View.VISIBLE
        }

        vb.content.background = settings.backgroundDrawable
        vb.cv.setCardBackgroundColor(settings.backgroundColor)

        val marginParams = vb.cv.layoutParams as ViewGroup.MarginLayoutParams
        val margin = settings.margin
        // Rect left and right become start and end margins, so they swap in right-to-left layouts.
        marginParams.marginStart = margin.left
        marginParams.topMargin = margin.top
        marginParams.marginEnd = margin.right
        marginParams.bottomMargin = margin.bottom
        vb.cv.layoutParams = marginParams

        val padding = settings.padding
        // Padding is also relative: left is start and right is end.
        vb.content.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom)

        // Remove the view if it is already shown, then re-add it hidden until the enter animation runs.
        rootView.removeView(vb.root)
        vb.root.visibility = View.INVISIBLE
        val root = vb.root
        bShow = true
        // The action runs once the view is attached by the addView below, and the reset is posted
        // 500 ms after that.
        root.doOnAttach { it.postDelayed({ UiCallbacks.resetTextState(this) }, 500L) }
        vb.root.layoutParams = generateLayoutParams()
        rootView.addView(vb.root)
    }

    /// Set by show() until the enter animation has started (UiCallbacks.resetTextState).
    var bShow = false

    /// Plays the enter animation; the banner hides itself after the settings' duration.
    fun animateIn() {
        val view = vb.root
        view.visibility = View.VISIBLE
        // The factory receives the view's current width and height.
        view.startAnimation(createEnterAnimation(view.width, view.height))
        shown = true
        // After settings.duration ms (3000 by default), HideRunnable kind 0 hides the banner
        // unless it was dragged or is already hidden.
        view.postDelayed(HideRunnable(this, 0), settings.duration)
    }

    /// Removes the view once the exit animation ends.
    private inner class ExitListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            shown = false
            // Removal is posted, so it runs after this callback returns rather than inside it.
            vb.root.post(HideRunnable(this@NotificationBanner, 1))
        }
    }

    /// Plays the exit animation; the view is removed once it ends.
    fun hide() {
        val view = vb.root

        val translationAnimation = createExitAnimation(view.width, view.height).apply {
            setAnimationListener(ExitListener())
        }

        view.startAnimation(translationAnimation)
    }
}
