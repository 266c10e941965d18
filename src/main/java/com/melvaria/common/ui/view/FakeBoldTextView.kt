package com.melvaria.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws its text with the paint's fake-bold stroke, so any font looks bold without a bold face.
 */
class FakeBoldTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context): this(context, null)

    init {
        paint.isFakeBoldText = true
    }
}
