/*
 * Function object that calls setBold(null) on the given SpannableBuilder.
 */
package app.ui.helpers

import spannable.SpannableBuilder

object SpannableBuilderBlock : Function1<SpannableBuilder, Unit> {
    override operator fun invoke(spannable: SpannableBuilder) {
        spannable.setBold(null)
    }
}
