package spannable

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Styles parts of a text. Each call sets its span on every occurrence of its target in the text,
 * or on the whole text when the target is null; the drawable calls append an image.
 */
class SpannableBuilder(source: CharSequence) {
    val text = SpannableStringBuilder(source)
    val textLength: Int get() = text.length
    val spanFlags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    private fun spanAll(target: CharSequence?, span: () -> Any): SpannableBuilder {
        if (target == null) {
            text.setSpan(span(), 0, text.length, spanFlags)
            return this
        }
        if (target.isEmpty()) return this
        var start = text.indexOf(target.toString())
        while (start >= 0) {
            text.setSpan(span(), start, start + target.length, spanFlags)
            start = text.indexOf(target.toString(), start + target.length)
        }
        return this
    }

    fun setColor(color: Int, target: CharSequence? = null): SpannableBuilder = spanAll(target) { ForegroundColorSpan(color) }

    fun colored(color: Int, target: CharSequence? = null): SpannableBuilder = setColor(color, target)

    fun setBold(target: CharSequence?): SpannableBuilder = spanAll(target) { StyleSpan(Typeface.BOLD) }

    fun underline(target: CharSequence? = null): SpannableBuilder = spanAll(target) { UnderlineSpan() }

    /** The target runs listener when tapped (the TextView needs LinkMovementMethod); a null color keeps the text's color. */
    fun addColoredClickable(
        targetText: CharSequence?,
        color: Int? = null,
        listener: ((View) -> Any?)? = null,
        flags: Int = 0,
        onClickListener: ((View) -> Any?)? = null
    ): SpannableBuilder = spanAll(targetText) {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                (listener ?: onClickListener)?.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                if (color != null) ds.color = color
                ds.isUnderlineText = false
            }
        }
    }

    /** Appends the drawable as an image; align is ImageSpan's vertical alignment. */
    fun addDrawable(drawable: Drawable, align: Int): SpannableBuilder {
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val start = text.length
        text.append(" ")
        text.setSpan(ImageSpan(drawable, align), start, text.length, spanFlags)
        return this
    }

    fun appendImage(drawable: Drawable, align: Int): SpannableBuilder = addDrawable(drawable, align)

    companion object {
        /** The decompiled static forms of addColoredClickable: the builder first, a default mask last. */
        fun addClickable(builder: SpannableBuilder, target: CharSequence?, color: Int?, listener: (View) -> Any?, mask: Int = 0) =
            builder.addColoredClickable(target, color, listener)

        fun addClickableSpan(builder: SpannableBuilder, target: CharSequence?, listener: (View) -> Any?, mask: Int = 0) =
            builder.addColoredClickable(target, null, listener)

        fun addColoredClickable(builder: SpannableBuilder, target: CharSequence?, on: Int? = null, onClick: (View) -> Any?, flags: Int = 0) =
            builder.addColoredClickable(target, on, onClick)
    }
}

/** The text with the block's styles. */
fun CharSequence.applyStyle(block: (SpannableBuilder) -> Any?): CharSequence = SpannableBuilder(this).also { block(it) }.text
