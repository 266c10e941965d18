package spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.melvaria.common.R

/**
 * Colours parts of a text: highlight(prefix) paints the leading prefix in the primary colour and
 * the rest in text_thirdly; highlightAll paints the whole text in the error colour.
 */
class SpanBuilder(val text: SpannableString) {
    fun highlight(prefix: String, context: Context) {
        color(ContextCompat.getColor(context, R.color.primary), 0, prefix.length)
        color(ContextCompat.getColor(context, R.color.text_thirdly), prefix.length, text.length)
    }

    fun highlightAll(context: Context) {
        color(ContextCompat.getColor(context, R.color.error), 0, text.length)
    }

    private fun color(color: Int, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun buildSpan(text: CharSequence, block: SpanBuilder.() -> Unit): CharSequence =
    SpannableString(text).also { SpanBuilder(it).block() }
