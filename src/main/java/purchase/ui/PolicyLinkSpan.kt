package purchase.ui

import com.melvaria.common.R
import spannable.SpannableBuilder

/** The policy line: the terms of use and the policy in the primary colour, each opening its page. */
class PolicyLinkSpan(
    private val termsOfUse: String,
    private val policy: String,
    private val fragment: PurchaseFragment,
    private val mask: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        val color = fragment.getColor2(R.color.primary)
        builder.addColoredClickable(termsOfUse, color, ActionLambda(fragment, 1))
        builder.addColoredClickable(policy, color, ActionLambda(fragment, 2))
    }
}
