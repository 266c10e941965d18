package app.ui

import compat.ColorResolver
import com.melvaria.common.R
import spannable.SpannableBuilder

/**
 * The signed-out name line of the Mine tab: [signIn] and [signUp] get the primary colour and open
 * the sign-in page, on its sign-in and its sign-up side (kind 4, the one its caller builds).
 */
class LoginLinkSpan(
    private val fragment: MineFragment,
    private val signIn: String,
    private val signUp: String,
    kind: Int
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        val color = ColorResolver.getColor(fragment.requireContext(), R.color.primary)
        builder.addColoredClickable(signIn, color, { fragment.secondResultLauncher.launch(true) })
        builder.addColoredClickable(signUp, color, { fragment.secondResultLauncher.launch(false) })
    }
}
