/*
 * A styled button whose start icon follows a bit-flag state held in a MutableStateFlow. Bit 4
 * selects the arrow; otherwise bit 2 selects pause; otherwise play is shown. Setter methods flip
 * single bits with compare-and-set retry loops. While the button is attached to a window, a
 * coroutine collects the flow and swaps the icon on each change. Clicks are debounced and report
 * whether bit 2 is set.
 */
package com.melvaria.android.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton

import com.melvaria.android.R

import kotlinx.coroutines.Job as LaunchedJob
import kotlinx.coroutines.MainScope

import click.DebouncedClickListener

import kotlinx.coroutines.flow.MutableStateFlow

import model.ActionInfo

import compat.DrawableResolver as ResFactory

import app.util.CoroutineUtils

class PlayButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {

    internal val playDrawable: Drawable? = ResFactory.getDrawable(context, R.drawable.ic_play_white)
    internal val pauseDrawable: Drawable? = ResFactory.getDrawable(context, R.drawable.ic_pause_white)
    internal val arrowDrawable: Drawable? = ResFactory.getDrawable(context, R.drawable.ic_arrow_right)

    internal val state = MutableStateFlow(ActionInfo(1))
    /**
     * Collector job, live only between attach and detach.
     */
    private var coroutineJob: LaunchedJob? = null
    var onClick: ((isPlay: Boolean) -> Unit)? = null

    init {
        background = ResFactory.getDrawable(context, com.melvaria.common.R.drawable.selector_bg_gradient_primary_8)
        gravity = Gravity.CENTER
        stateListAnimator = null

        val paddingValue = resources.getDimension(com.melvaria.base.R.dimen.sp_14)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, paddingValue)
        setTextColor(Color.WHITE)

        setOnClickListener(
            DebouncedClickListener(400) {
                // Passes true when the playing bit is set. Callers learn the state before the
                // click, not after it.
                onClick?.invoke((state.value.flags and 2) != 0)
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Creates a fresh MainScope on every attach. Cancelling the job on detach stops
        // collection, and a later attach starts a new collector.
        coroutineJob = CoroutineUtils.launch(MainScope()) {
            state.collect { info ->
                val flags = info.flags
                // The order sets the precedence. Flags 6 (convert and playing) show the arrow, 2
                // shows pause, and 0 or 1 shows play.
                val icon = when {
                    (flags and 4) != 0 -> arrowDrawable
                    (flags and 2) != 0 -> pauseDrawable
                    else -> playDrawable
                }
                // The relative variant places the icon on the start side, which becomes the right
                // side in RTL layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineJob?.cancel(null)
    }

    fun setConvert(price: Long) {
        if (price != 0L) {
            // Reads the state, copies it with the bit changed, and retries if another writer
            // replaced the value in between, so concurrent setters never lose each other's bits. A
            // nonzero price sets bit 4 and stores the price narrowed to Int.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags or 4, price = price.toInt())))
        } else {
            // Zero clears only bit 4 and leaves the stored price as it was.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags and 4.inv())))
        }
    }

    fun setEmpty(isEmpty: Boolean) {
        // Same retry pattern, for bit 1.
        if (isEmpty) {
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags or 1)))
        } else {
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags and 1.inv())))
        }
    }

    fun setIsPlay(isPlay: Boolean) {
        // Same retry pattern, for bit 2: the bit that onClick reports and the icon shows as pause.
        if (isPlay) {
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags or 2)))
        } else {
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(flags = current.flags and 2.inv())))
        }
    }
}
