package spans

import android.text.SpannableStringBuilder

/** The text as a SpannableStringBuilder that the block sets spans on. */
fun CharSequence.toStyledText(block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder = SpannableStringBuilder(this).apply(block)
