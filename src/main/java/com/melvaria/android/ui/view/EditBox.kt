/*
 * Wraps a text field in a card with a clear button and a character counter, and sets it up once
 * from XML attributes in the constructor. Every edit goes through one text watcher. The watcher
 * refreshes the counter and the clear button at once and fires the over-limit callback. It also
 * stores the latest empty/valid state, which a main-thread handler delivers to onTextChange after
 * a quiet period. Writing the text property sets a one-shot flag, so the watcher delivers that
 * state without the delay. Clickable, enabled and focus settings are passed on to the child views.
 */
package com.melvaria.android.ui.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import android.os.Handler
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.isVisible

import com.melvaria.android.R
import com.melvaria.android.databinding.ViewEditBoxBinding

import click.DebouncedClickListener

import spans.buildSpan

class EditBox : FrameLayout {

    /**
     * Upper bound of the valid length range. A longer text triggers onTextOutOfLimit and reports
     * canCreate as false.
     */
    var maxCharSize = 5000

    val binding: ViewEditBoxBinding

    /**
     * One-shot flag that is false only between a write to the text property and the watcher call
     * that follows it. That watcher call sets it back to true.
     */
    private var textChangeEnabled = true

    // 内容发生变化事件
    var onTextChange: ((isEmpty: Boolean, canCreate: Boolean) -> Unit)? = null

    // 内容超过最大值事件
    var onTextOutOfLimit: (() -> Unit)? = null

    // 清空按钮点击事件
    var onClearClick: (() -> Unit)? = null

    // Message 1 reports pendingState to onTextChange once the text has rested.
    private val handler = Handler(Looper.getMainLooper()) {
        pendingState?.let { (isEmpty, canCreate) -> onTextChange?.invoke(isEmpty ?: true, canCreate ?: false) }
        // Clearing the state after delivery means a message that finds nothing pending does
        // nothing.
        pendingState = null
        true
    }
    /**
     * Quiet period in milliseconds before onTextChange fires. The textChangeInterval attribute
     * overrides it.
     */
    private var textChangeInterval = 600L
    private var pendingState: Pair<Boolean?, Boolean?>? = null

    fun isEmpty(): Boolean = binding.etText.text.isEmpty()

    // 清空按钮是否可见
    var clearBtnVisible: Boolean
        get() = binding.ivClear.isVisible
        set(value) {
            binding.ivClear.isVisible = value
        }

    // 文本框的文字
    var text: CharSequence?
        get() = binding.etText.text
        set(value) {
            // Makes the watcher call caused by setText below report onTextChange at once instead
            // of after textChangeInterval.
            textChangeEnabled = false
            binding.etText.setText(value)
            // 将焦点移至文本末尾
            binding.etText.setSelection(binding.etText.length())
        }

    /**
     * Highlights the whole counter once the limit is reached, and only the typed count below it.
     * With maxCharSize 5000, length 120 gives "120/5000" with "120" highlighted, while 5001
     * highlights all of "5001/5000". The plain string is also set as contentDescription.
     */
    fun updateWordCount(length: Int) {
        val limitLen = maxCharSize
        if (length >= limitLen) {
            val countText = "$length/$limitLen"
            binding.tvWordCount.contentDescription = countText
            binding.tvWordCount.text = buildSpan(countText) { highlightAll(context) }
        } else {
            val lengthText = length.toString()
            val countText = "$lengthText/$maxCharSize"
            binding.tvWordCount.contentDescription = countText
            binding.tvWordCount.text = buildSpan(countText) { highlight(lengthText, context) }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewEditBoxBinding.bind(View.inflate(context, R.layout.view_edit_box, this))
        textChangeEnabled = true

        val ta = context.obtainStyledAttributes(attrs, R.styleable.EditBox)
        maxCharSize = ta.getInteger(R.styleable.EditBox_maxCharSize, maxCharSize)
        // The attribute default of 600 matches the field's initial value.
        textChangeInterval = ta.getInteger(R.styleable.EditBox_textChangeInterval, 600).toLong()

        if (ta.hasValue(R.styleable.EditBox_backgroundColor)) {
            binding.cvBg.setCardBackgroundColor(ta.getColor(R.styleable.EditBox_backgroundColor, 0))
        }
        if (ta.hasValue(R.styleable.EditBox_textColor)) {
            binding.etText.setTextColor(ta.getColor(R.styleable.EditBox_textColor, 0))
        }
        if (ta.hasValue(R.styleable.EditBox_textSize)) {
            binding.etText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(R.styleable.EditBox_textSize, 0f)
            )
        }

        // If the radius or elevation attribute is absent, the card keeps the value from the
        // layout.
        binding.cvBg.radius = ta.getDimension(R.styleable.EditBox_radius, binding.cvBg.radius)
        // This attribute has no fallback: TypedArray.getDrawable yields null when it is unset,
        // which removes any background bg had.
        binding.bg.background = ta.getDrawable(R.styleable.EditBox_background)
        binding.cvBg.cardElevation =
            ta.getDimension(R.styleable.EditBox_elevation, binding.cvBg.cardElevation)

        // etText增加padding
        binding.etText.layoutParams = (binding.etText.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The one horizontal attribute sets both the start and end margins. Any attribute left
            // out keeps the margin already in the layout.
            marginStart = ta.getDimensionPixelOffset(
                R.styleable.EditBox_editAreaPaddingHorizontal,
                marginStart
            )
            topMargin = ta.getDimensionPixelOffset(
                R.styleable.EditBox_editAreaPaddingTop,
                topMargin
            )
            marginEnd = ta.getDimensionPixelOffset(
                R.styleable.EditBox_editAreaPaddingHorizontal,
                marginEnd
            )
            bottomMargin = ta.getDimensionPixelOffset(
                R.styleable.EditBox_editAreaPaddingBottom,
                bottomMargin
            )
        }

        // ivClear增加padding
        binding.ivClear.layoutParams = (binding.ivClear.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = ta.getDimensionPixelOffset(
                R.styleable.EditBox_editToolsPaddingStart,
                marginStart
            )
        }

        // tvWordCount增加padding
        binding.tvWordCount.layoutParams =
            (binding.tvWordCount.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = ta.getDimensionPixelOffset(
                    R.styleable.EditBox_editToolsPaddingEnd,
                    marginEnd
                )
                bottomMargin = ta.getDimensionPixelOffset(
                    R.styleable.EditBox_editToolsPaddingBottom,
                    bottomMargin
                )
            }

        // Recycled only after every attribute read above, because reading from a recycled
        // TypedArray throws.
        ta.recycle()

        // 清空文本
        binding.ivClear.setOnClickListener(DebouncedClickListener(400) {
            // Only reports the click, debounced to 400 ms. The text is not cleared here, so the
            // handler must clear it.
            onClearClick?.invoke()
        })

        // 监听文本内容变化
        // Each change updates the counter and the clear button at once; onTextChange follows after
        // textChangeInterval, or at once for text set through the text property.
        binding.etText.doAfterTextChanged { editable ->
            val length = editable?.length ?: 0
            updateWordCount(length)
            clearBtnVisible = length > 0
            if (length > maxCharSize) onTextOutOfLimit?.invoke()
            // canCreate holds only for lengths 1..maxCharSize. With 5000, length 0 gives (true,
            // false), 42 gives (false, true) and 5001 gives (false, false). Only the latest pair
            // is kept until delivery.
            pendingState = Pair(length == 0, length in 1..maxCharSize)
            // Dropping the queued message restarts the wait on each edit. Steady typing therefore
            // reports once, textChangeInterval after the last change.
            handler.removeMessages(1)
            if (textChangeEnabled) {
                handler.sendEmptyMessageDelayed(1, textChangeInterval)
            } else {
                // Resets the flag so that later user edits are delayed again.
                textChangeEnabled = true
                handler.sendEmptyMessage(1)
            }
        }

        // Shows "0/max" before any text is entered.
        updateWordCount(0)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Passes the setting on to each child so that it matches the container.
        binding.etText.isClickable = clickable
        binding.cvBg.isClickable = clickable
        binding.ivClear.isClickable = clickable
        binding.tvWordCount.isClickable = clickable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.etText.isEnabled = enabled
        binding.cvBg.isEnabled = enabled
        binding.ivClear.isEnabled = enabled
        // The clear icon also copies the enabled value into its activated state.
        binding.ivClear.isActivated = enabled
        binding.tvWordCount.isEnabled = enabled
    }

    fun setTextColor(color: Int) {
        binding.etText.setTextColor(color)
    }

    override fun setOnFocusChangeListener(focusChangeListener: View.OnFocusChangeListener?) {
        // Registers the listener on the inner field instead of this container, so focus events
        // come from etText.
        binding.etText.onFocusChangeListener = focusChangeListener
    }
}
