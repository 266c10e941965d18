/*
 * Single-line edit text that draws a clear icon at its end side and reports its text through
 * onContentChange only after typing pauses. The constructor reads the maxCharCount and
 * clearIconShowNoFocus attributes and pads the end edge for the icon. It also installs a text
 * watcher that trims overlong text and restarts a delayed main-thread message. onLayout places the
 * icon in iconBounds and onDraw paints it there, while touches go first to a GestureDetector built
 * on ClearTouchListener.
 */
package com.melvaria.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.os.Handler
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.core.content.ContextCompat
import app.ui.helpers.ClearTouchListener
import com.melvaria.base.R.dimen
import com.melvaria.common.R.drawable
import com.melvaria.common.R.styleable
import android.view.GestureDetector

class ClearTextEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val iconSize: Size
    /**
     * Where the icon sits in view coordinates; it is empty until the first layout and is
     * recomputed only when the layout changes.
     */
    val iconBounds: RectF
    private val iconMargin: Rect
    private val clearIcon: Drawable?
    private val messageHandler: Handler
    private val touchHandler: GestureDetector

    /**
     * Delay in milliseconds between the last text change and the onContentChange call; with 100,
     * keystrokes 50 ms apart produce a single call 100 ms after the last one.
     */
    var contentConfirmInterval: Long = 100
    /**
     * Any negative value, such as the default -1, turns trimming off.
     */
    var maxCharacterCount: Int = -1

    var onContentChange: ((String) -> Unit)? = null
    var clearIconShowNoFocus: Boolean = false

    init {
        touchHandler = GestureDetector(context, ClearTouchListener(this))

        iconSize = Size(
            resources.getDimensionPixelOffset(dimen.dp_19),
            resources.getDimensionPixelOffset(dimen.dp_19)
        )

        iconBounds = RectF()

        iconMargin = Rect(
            resources.getDimensionPixelOffset(dimen.dp_10),
            0,
            resources.getDimensionPixelOffset(dimen.dp_10),
            0
        )
        // Bounds start at the origin, so onDraw must translate the canvas to iconBounds before
        // drawing.
        clearIcon = ContextCompat.getDrawable(context, drawable.ic_close_black_circle)?.apply {
            bounds = Rect(0, 0, iconSize.width, iconSize.height)
        }
        // Message 1 confirms the content once the text has rested for contentConfirmInterval.
        messageHandler = Handler(Looper.getMainLooper()) { onContentChange?.invoke(string); true }

        contentConfirmInterval = 100
        maxCharacterCount = -1

        background = ContextCompat.getDrawable(context, drawable.selector_bg_stroke_primary_gray_8)
        // Reserve room at the end for the clear icon
        setPaddingRelative(
            paddingStart,
            paddingTop,
            iconMargin.left + iconSize.width + iconMargin.right,
            paddingBottom
        )

        setSingleLine(true)

        // Each attribute falls back to the field's current value, -1 for the count and false for
        // the flag.
        var attr = context.obtainStyledAttributes(attrs, styleable.ClearTextEditText)
        maxCharacterCount = attr.getInt(
            styleable.ClearTextEditText_maxCharCount,
            maxCharacterCount
        )

        clearIconShowNoFocus = attr.getBoolean(
            styleable.ClearTextEditText_clearIconShowNoFocus,
            clearIconShowNoFocus
        )

        attr.recycle()

        // Text past maxCharacterCount (when it is not -1) is cut off; each change restarts the wait.
        doAfterTextChanged { editable ->
            if (editable != null && maxCharacterCount >= 0 && editable.length > maxCharacterCount) {
                // Deleting edits the Editable again, which runs this watcher once more with the
                // trimmed text; returning here leaves it to that second pass to schedule the
                // confirm message.
                editable.delete(maxCharacterCount, editable.length)
                return@doAfterTextChanged
            }
            messageHandler.removeMessages(1)
            messageHandler.sendEmptyMessageDelayed(1, contentConfirmInterval)
        }
    }

    /**
     * Gives an empty string when text is null, whereas length stays null in that case.
     */
    val string: String get() = text?.toString().orEmpty()
    val length: Int? get() = text?.length

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The icon shows only while there is text and the view either has focus or
        // clearIconShowNoFocus is set.
        if ((text.isNullOrEmpty()).not()
            && (clearIconShowNoFocus || hasFocus())
        ) {
            clearIcon?.apply {
                val checkpoint = canvas.save()
                // Adding scrollX keeps the icon fixed on screen while the single-line text scrolls
                // horizontally.
                canvas.translate(
                    iconBounds.left + this@ClearTextEditText.scrollX,
                    iconBounds.top + this@ClearTextEditText.scrollY / 2
                )
                try {
                    draw(canvas)
                } finally {
                    // Restoring in finally keeps the translation out of later drawing even if draw
                    // throws.
                    canvas.restoreToCount(checkpoint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the detector reports the event handled, the EditText's own touch handling is
        // skipped for that event.
        return touchHandler.onTouchEvent(event).let { handled ->
            if (handled) {
                handled
            } else {
                super.onTouchEvent(event)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Skipped when the layout is unchanged, so iconBounds keeps its last value; in LTR with
        // width 300, a 57 px icon and a 30 px margin, the left edge is 300 - 57 - 30 = 213.
        if (changed) {
            // The icon sits at the end side: right edge in LTR, left edge in RTL
            val startPos = if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                (width - iconSize.width) - iconMargin.right
            } else {
                iconMargin.left
            }.toFloat()

            // A 120 px tall view with a 57 px icon gives a top of (120 - 57) / 2 = 31.5.
            val centerHeight = (height - iconSize.height).toFloat() / 2
            iconBounds.set(startPos, centerHeight, startPos + iconSize.width, centerHeight + iconSize.height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops a pending confirm so onContentChange does not fire after the view has left the
        // window.
        messageHandler.removeMessages(1)
    }
}
