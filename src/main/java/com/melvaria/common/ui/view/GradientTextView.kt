/*
 * Text view that paints its text with a diagonal linear gradient, read from the startColor and
 * endColor attributes or the built-in defaults. The shader is rebuilt on every size change to span
 * the whole view, and onDraw applies it only while the view is enabled.
 */
package com.melvaria.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melvaria.common.R.styleable

class GradientTextView : AppCompatTextView {
    /**
     * Colors missing from the attributes keep the defaults set by the property initializers; the
     * single-argument constructor reads no attributes at all.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(
            attrs,styleable.GradientTextView
        ).apply {
            startColor = getColor(styleable.GradientTextView_startColor, startColor)
            endColor = getColor(styleable.GradientTextView_endColor, endColor)
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context): super(context, null)

    private lateinit var gradientShader: LinearGradient
    private var startColor = 0xff7a2fea.toInt()
    private var endColor = 0xff1f81ff.toInt()

    override fun onDraw(canvas: Canvas) {
        // A disabled view clears the shader, so its text draws in the plain text color.
        paint.shader = if (isEnabled) gradientShader else null
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs from the top-left corner to the bottom-right, and CLAMP repeats the end colors
        // beyond those points.
        gradientShader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}
