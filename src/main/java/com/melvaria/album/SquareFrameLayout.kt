/*
 * Keeps the layout square by measuring it twice: the first pass finds its natural size, and the
 * second reuses one incoming spec for both sides.
 */
package com.melvaria.album

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A [FrameLayout] that enforces a square aspect ratio while measuring. */
class SquareFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The spec from the smaller measured side is used for both dimensions. For example, a
        // first pass of 300×200 re-measures with the height spec twice, so both sides come from
        // the height constraint.
        if (measuredWidth > measuredHeight) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
