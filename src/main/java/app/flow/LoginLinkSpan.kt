package app.flow

import app.ui.MineFragment
import compat.ColorResolver
import spannable.SpannableBuilder
import com.melvaria.common.R as CommonR

/** The mine page's not-signed-in line: its first part opens the sign-in page, its second the sign-up page, both in the primary colour. */
class LoginLinkSpan(private val fragment: MineFragment, private val signIn: String, private val signUp: String, private val kind: Int) : (SpannableBuilder) -> Any? {
    override fun invoke(builder: SpannableBuilder): Any? {
        val color = ColorResolver.getColor(fragment.requireContext(), CommonR.color.primary)
        SpannableBuilder.addClickable(builder, signIn, color, { fragment.secondResultLauncher.launch(true) })
        return SpannableBuilder.addClickable(builder, signUp, color, { fragment.secondResultLauncher.launch(false) })
    }
}
