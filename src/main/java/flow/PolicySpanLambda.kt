package flow

import app.dialog.PrivacyClickListener
import com.melvaria.android.user.dialog.AgreePrivacyDialog
import com.melvaria.common.R
import compat.ColorResolver
import spannable.SpannableBuilder

/** The agree-privacy text: the terms of use and the policy in the primary colour, each opening its page. */
class PolicySpanLambda(
    private val termsOfUse: String,
    private val policy: String,
    private val dialog: AgreePrivacyDialog,
    private val mask: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        val color = ColorResolver.getColor(dialog.context, R.color.primary)
        builder.addColoredClickable(termsOfUse, color, PrivacyClickListener(dialog, 1))
        builder.addColoredClickable(policy, color, PrivacyClickListener(dialog, 2))
    }
}
