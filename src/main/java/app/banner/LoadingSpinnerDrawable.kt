/*
 * Draws an icon rotated about its own centre, with the angle stepped by a repeating ValueAnimator,
 * to make a spinner that runs between start and stop. start registers the drawable as the
 * animator's update listener, and stop removes all listeners and cancels. Each update recomputes
 * the angle and invalidates the drawable, and draw applies that angle.
 */
package app.banner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable

import com.melvaria.common.R

open class LoadingSpinnerDrawable(
    context: Context, iconRes: Int = R.drawable.ic_loading_primary
) : ShapeDrawable(), ValueAnimator.AnimatorUpdateListener, Animatable {

    /**
     * Runs linearly over 3000 ms and restarts forever. The 0..3600 range maps to 1800 degrees, so
     * the icon makes five turns per cycle.
     */
    private val animator = ValueAnimator.ofInt(0, 3600)
    private var icon: Drawable? = null
    private var rotation = 0f

    init {
        icon = context.getDrawable(iconRes)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        animator.duration = 3000
        animator.interpolator = null
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
    }

    override fun draw(canvas: Canvas) {
        val width = icon?.intrinsicWidth ?: 0
        val height = icon?.intrinsicHeight ?: 0
        val saveCount = canvas.save()
        // The pivot is the icon's intrinsic centre, not the drawable's bounds.
        canvas.translate(width / 2f, height / 2f)
        canvas.rotate(rotation)
        canvas.translate(-width / 2f, -height / 2f)
        icon?.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun getIntrinsicHeight(): Int {
        return icon?.intrinsicHeight ?: 0
    }

    override fun getIntrinsicWidth(): Int {
        return icon?.intrinsicWidth ?: 0
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Rotate in 15-degree steps.
        rotation = ((animation.animatedValue as Int) / 30) * 15.0f
        invalidateSelf()
    }

    override fun start() {
        if (!animator.isRunning) {
            animator.addUpdateListener(this)
            animator.start()
        }
    }

    override fun stop() {
        if (animator.isRunning) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
    }
}
