package spannable

/** Builds a styled text: the block styles a SpannableBuilder over the text. Callers reach it under several names. */
object SpanText {
    fun spannable(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)

    fun buildSpannable(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)

    fun highlight(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)

    fun highlightEmail(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)

    fun linkify(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)

    fun formatLinkText(text: CharSequence, block: (SpannableBuilder) -> Any?): CharSequence = text.applyStyle(block)
}
