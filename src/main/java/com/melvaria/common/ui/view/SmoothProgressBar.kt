package com.melvaria.common.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.helpers.ProgressHandler

/**
 * A horizontal progress bar that walks towards targetProgress one step at a time (the steps are
 * run by ProgressHandler). onStart runs when startProgress resets it, onFinish once max is reached.
 */
class SmoothProgressBar : ProgressBar {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.progressBarStyleHorizontal)

    constructor(context: Context): this(context, null)

    private val progressHandler: Handler by lazy { ProgressHandler(this, Looper.getMainLooper()) }

    var onStart: ((SmoothProgressBar) -> Unit)? = null
    var onFinish: ((SmoothProgressBar) -> Unit)? = null

    var targetProgress: Int = 0
        set(value) {
            field = value
            progressHandler.sendEmptyMessage(1)
        }

    fun setOnProgressStart(listener: (SmoothProgressBar) -> Unit) {
        onStart = listener
    }

    fun setOnProgressFinished(listener: (SmoothProgressBar) -> Unit) {
        onFinish = listener
    }

    fun startProgress() {
        progressHandler.removeCallbacksAndMessages(null)
        progressHandler.sendEmptyMessage(0)
    }
}
