/*
 * Material Slider that paints colored segments over its track for value ranges read from XML. Init
 * parses the ranges and gives up to three of them colors. onDraw first draws the normal slider,
 * then draws each qualifying segment, then calls non-public BaseSlider methods through reflection
 * to draw the thumbs again on top. If either method cannot be found, only the standard slider is
 * drawn.
 */
package com.melvaria.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Range
import androidx.core.view.ViewCompat
import com.google.android.material.slider.Slider
import com.melvaria.android.R
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min

class CustomTrackColorSlider(context: Context, attrs: AttributeSet?) :
    Slider(context, attrs) {
    /**
     * Round-capped stroke whose width matches the track height; setTrackHeight keeps the two in
     * sync.
     */
    private val trackPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = trackHeight.toFloat()
    }

    // Non-public BaseSlider methods, used to redraw the thumbs over the colored segments.
    private val calculateTrackCenterMethod: Method? =
        runCatching {
            Slider::class.java.superclass.getDeclaredMethod("calculateTrackCenter")
                .apply { isAccessible = true }
        }.getOrNull()

    private val drawThumbsMethod: Method? =
        runCatching {
            Slider::class.java.superclass.getDeclaredMethod(
                "drawThumbs",
                Canvas::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ).apply { isAccessible = true }
        }.getOrNull()

    /**
     * Null when the attribute is absent. Each entry pairs a range with its color, and
     * Color.TRANSPARENT marks a range that is not drawn.
     */
    private val customTrackRanges: Array<Pair<Range<Float>, Int>>?

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTrackColorSlider)

        // Ranges are given as "from..to" entries separated by commas.
        val customTrackRanges = array
            .getString(R.styleable.CustomTrackColorSlider_customTrackRanges)
            ?.run {
                // For example, "0..0.5,0.5..1" yields Range(0, 0.5) and Range(0.5, 1). A malformed
                // number, a missing bound or a lower bound above the upper one throws during
                // construction.
                split(",")
                    .map {
                        it
                            .split("..")
                            .map { value -> value.toFloat() }
                            .let { values -> Range(values[0], values[1]) }
                    }
                    .map { it to Color.TRANSPARENT }
            }
            ?.toTypedArray()

        this.customTrackRanges = customTrackRanges
        // Only the first three ranges get colors. A missing color attribute reads as 0, which
        // equals Color.TRANSPARENT, so that range is skipped when drawing.
        customTrackRanges?.let { ranges ->
            ranges[0] = ranges[0].copy(
                second = array.getColor(R.styleable.CustomTrackColorSlider_customTrackColor1, 0)
            )
            if (ranges.size > 1) {
                ranges[1] = ranges[1].copy(
                    second = array.getColor(R.styleable.CustomTrackColorSlider_customTrackColor2, 0)
                )
            }
            if (ranges.size > 2) {
                ranges[2] = ranges[2].copy(
                    second = array.getColor(R.styleable.CustomTrackColorSlider_customTrackColor3, 0)
                )
            }
        }

        array.recycle()
    }

    /**
     * Converts a value to a 0..1 fraction of the track width. With valueFrom 0 and valueTo 10, a
     * value of 2.5 gives 0.25, or 0.75 when the layout is right to left.
     */
    private fun normalizeValue(value: Float): Float {
        val normalized = (value - valueFrom) / (valueTo - valueFrom)
        return if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) 1 - normalized else normalized
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val calculateTrackCenter = calculateTrackCenterMethod ?: return
        val drawThumbs = drawThumbsMethod ?: return

        // The track's center y is used both as the line's y and as the top argument passed to
        // drawThumbs.
        val top: Int = calculateTrackCenter.invoke(this) as Int
        val trackWidth = trackWidth
        val centerY: Float = top.toFloat()

        customTrackRanges?.let { ranges ->
            val valueRange = Range(valueFrom, valueTo)
            ranges.forEach { (range, color) ->
                when {
                    // A range that reaches outside valueFrom..valueTo is skipped entirely.
                    range.lower < valueRange.lower -> return@forEach
                    range.upper > valueRange.upper -> return@forEach
                    color == Color.TRANSPARENT -> return@forEach
                }
                // Inside the range the segment starts at the thumb, otherwise the whole range is colored.
                val currentValue = value.let {
                    // For range 2..6: a value of 4 gives the segment 4..6, while a value of 1 or 8
                    // gives 2..6.
                    when {
                        it < range.lower -> range.lower
                        it > range.upper -> range.lower
                        else -> it
                    }
                }

                val start = normalizeValue(currentValue)
                val end = normalizeValue(range.upper)
                // In right-to-left layouts start can exceed end, so the bounds are ordered before
                // the line is drawn.
                val normalizedRange = Range(min(start, end), max(start, end))
                trackPaint.color = color

                canvas.drawLine(
                    trackSidePadding + normalizedRange.lower * trackWidth,
                    centerY,
                    trackSidePadding + normalizedRange.upper * trackWidth,
                    centerY,
                    trackPaint
                )
            }
        }

        // Thumbs are drawn again after the segments so that the colored lines do not cover them.
        drawThumbs.invoke(this, canvas, trackWidth, top)
    }

    override fun setTrackHeight(trackHeight: Int) {
        // Returning early when the height is unchanged skips the super call and the paint update.
        if (getTrackHeight() == trackHeight) {
            return
        }
        super.setTrackHeight(trackHeight)
        // Called from the super constructor before the paint exists.
        trackPaint?.strokeWidth = trackHeight.toFloat()
    }
}
