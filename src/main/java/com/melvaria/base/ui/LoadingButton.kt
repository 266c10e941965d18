package com.melvaria.base.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A button that can show a spinning loading drawable: callers start loadingDrawable and set it as
 * a compound drawable, then stop it and take it away.
 */
class LoadingButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.buttonStyle)

    constructor(context: Context): this(context, null)

    /** Sized to the text and drawn in the text colour. */
    val loadingDrawable: CircularProgressDrawable by lazy {
        CircularProgressDrawable(context).apply {
            val size = textSize.toInt()
            strokeWidth = size / 8f
            centerRadius = size / 2f - strokeWidth
            setColorSchemeColors(currentTextColor)
            setBounds(0, 0, size, size)
        }
    }
}
