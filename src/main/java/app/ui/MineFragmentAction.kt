/*
 * One class serves two roles by mode. In mode 2, invoke treats its argument as a SpannableBuilder
 * and appends the character icon. In every other mode, invoke casts its argument to View and
 * passes it to onClick. An argument of the wrong type throws ClassCastException. onClick maps
 * modes to resultLauncher codes: 3 to 6, 4 to 7, 5 to 11, 7 to 12, 8 to 8, and any other mode to
 * 2. Mode 6 opens a web link instead.
 */
package app.ui

import android.view.View
import app.util.CoroutineUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.base.R.dimen
import com.melvaria.common.R.drawable
import spannable.SpannableBuilder

// Click actions of the Mine tab (page codes as in MenuClickListener); mode 2 adds the character icon to a spannable text instead.
class MineFragmentAction(
    private val fragment: MineFragment,
    private val mode: Int
) : (Any) -> Unit {

    /**
     * Mode 2 reaching onClick directly would fall to the else branch and launch 2.
     */
    fun onClick(view: View) {
        when (mode) {
            3 -> fragment.resultLauncher.launch(6)
            4 -> fragment.resultLauncher.launch(7)
            5 -> {
                b_2.o("My_Page_Pro")
                fragment.resultLauncher.launch(11)
            }
            // discord
            6 -> {
                b_2.o("My_Page_Discord")
                CoroutineUtils.openUrl(fragment.requireContext(), "https://discord.com/invite/example-invite")
            }
            // faq
            7 -> {
                b_2.o("My_Page_FAQ")
                fragment.resultLauncher.launch(12)
            }
            8 -> fragment.resultLauncher.launch(8)
            else -> fragment.resultLauncher.launch(2)
        }
    }

    override fun invoke(arg: Any) {
        when (mode) {
            2 -> {
                val builder = arg as SpannableBuilder
                val icon = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), drawable.ic_character)
                // When the drawable cannot be loaded, nothing is appended and the text stays
                // unchanged.
                if (icon != null) {
                    val size = fragment.resources.getDimensionPixelSize(dimen.dp_24)
                    // A new drawable has empty bounds, so without this it would take no space in
                    // the text; 24dp gives a square icon.
                    icon.setBounds(0, 0, size, size)
                    builder.appendImage(icon, 0)
                }
            }
            else -> onClick(arg as View)
        }
    }
}
