/*
 * Styles the privacy description text. It colors hint1, hint2 and policyText with the primary
 * color, then makes policyText clickable. Taps on it go to PrivacyDialogClickListener with
 * TYPE_POLICY, which opens the privacy policy page.
 */
package app.dialog

import compat.ColorResolver
import com.melvaria.common.R
import spannable.SpannableBuilder

class PrivacySpanBuilder(
    private val fragment : PrivacyDialog,
    private val hint1 : String,
    private val hint2 : String,
    private val policyText : String
) : (SpannableBuilder) -> Unit {

    override fun invoke(spannableBuilder : SpannableBuilder) {
        // requireContext runs once for each color, so the fragment must be attached while the
        // spannable is being built, or it throws.
        spannableBuilder.colored(ColorResolver.getColor(fragment.requireContext(), R.color.primary), hint1)
        spannableBuilder.colored(ColorResolver.getColor(fragment.requireContext(), R.color.primary), hint2)
        spannableBuilder.colored(ColorResolver.getColor(fragment.requireContext(), R.color.primary), policyText)

        spannableBuilder.addColoredClickable(
            targetText = policyText,
            listener = PrivacyDialogClickListener(fragment, PrivacyDialogClickListener.TYPE_POLICY)
        )
    }
}
