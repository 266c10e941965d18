package purchase.ui

import android.view.View
import app.base.BaseFragment
import com.melvaria.common.R
import spannable.SpannableBuilder

/**
 * The policy line: the terms of use and the policy in the primary colour, each opening its page.
 * kind 2 takes a PurchaseFragment, anything else a PurchaseFlyerFragment.
 */
class PolicyLinkSpan(
    private val termsOfUse: String,
    private val policy: String,
    private val fragment: BaseFragment<*, *>,
    private val kind: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        val color = fragment.getColor2(R.color.primary)
        val (onTerms, onPolicy) = if (kind == 2) {
            Pair<(View) -> Any?, (View) -> Any?>(ActionLambda(fragment as PurchaseFragment, 1), ActionLambda(fragment, 2))
        } else {
            Pair<(View) -> Any?, (View) -> Any?>(
                PurchaseActionLambda(fragment as PurchaseFlyerFragment, 2), PurchaseActionLambda(fragment, 3)
            )
        }
        builder.addColoredClickable(termsOfUse, color, onTerms)
        builder.addColoredClickable(policy, color, onPolicy)
    }
}
