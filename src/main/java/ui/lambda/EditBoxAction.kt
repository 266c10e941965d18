/*
 * A one-argument callback whose branch is fixed by kind: kind 0 fires the edit box's clear-click
 * handler and ignores the argument, while any other kind expects a SpannableBuilder.
 */
package ui.lambda

import compat.ColorResolver
import android.text.style.ForegroundColorSpan
import com.melvaria.android.ui.view.EditBox
import com.melvaria.common.R
import spannable.SpannableBuilder

class EditBoxAction(
    private val editBox: EditBox,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> editBox.onClearClick?.invoke()
            else -> {
                val builder = value as SpannableBuilder
                val color = ColorResolver.resolveColor(editBox.context, R.color.error)
                // The span runs from 0 to textLength, so the whole built text takes the error
                // colour.
                builder.text.setSpan(ForegroundColorSpan(color), 0, builder.textLength, builder.spanFlags)
            }
        }
    }
}
