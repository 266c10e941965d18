/*
 * Maps a fixed mode number to one menu-page action. As a view click, the action launches the
 * settings or page launcher with a fixed code, passes an event name to b_2.o, opens an invite link
 * in the browser, or starts the check-in or questionnaire coroutine.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.mine.CheckInLambda
import app.mine.MineViewModel
import spannable.SpannableBuilder
import app.util.openUrl
import com.google.android.play.core.appupdate.b_2
import com.melvaria.base.R.dimen
import com.melvaria.common.R.drawable
import kotlinx.coroutines.launch

// Click actions of the menu page; mode 2 adds the character icon to a spannable text instead.
class MenuClickListener(
    private val fragment: MainMenuFragment,
    private val mode: Int
) : (Any) -> Unit {

    /**
     * Modes 0 and 11 both launch settings with true and mode 1 with false. Mode 2 is handled in
     * invoke, but a direct onClick with mode 2 would fall to else and launch page 2.
     */
    fun onClick(view: View) {
        when (mode) {
            0 -> fragment.settingLauncher.launch(true)
            1 -> fragment.settingLauncher.launch(false)
            3 -> fragment.pageLauncher.launch(6)
            4 -> fragment.pageLauncher.launch(7)
            5 -> {
                b_2.o("My_Page_Pro")
                fragment.pageLauncher.launch(11)
            }
            // discord
            6 -> {
                b_2.o("My_Page_Discord")
                openUrl(fragment.requireContext(), "https://discord.com/invite/example-invite")
            }
            // faq
            7 -> {
                b_2.o("My_Page_FAQ")
                fragment.pageLauncher.launch(12)
            }
            8 -> fragment.pageLauncher.launch(8)
            9 -> {
                // The cast throws ClassCastException unless the fragment's view model is a
                // MineViewModel.
                val viewModel = fragment.viewModel as MineViewModel
                // Launched in viewModelScope, so check-in runs until the view model is cleared
                // rather than stopping with the fragment.
                viewModel.viewModelScope.launch(block = CheckInLambda(viewModel))
            }
            // Questionnaire
            10 -> {
                b_2.o("My_Page_Questionnaire")
                // Launched in the fragment's lifecycleScope, so the questionnaire work is
                // cancelled when the fragment is destroyed.
                fragment.lifecycleScope.launch(block = QuestionnaireLambda(fragment))
            }
            11 -> {
                fragment.settingLauncher.launch(true)
            }

            else -> fragment.pageLauncher.launch(2)
        }
    }

    /**
     * Mode 2 expects a SpannableBuilder and every other mode a View; an argument of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (mode) {
            2 -> {
                val builder = arg as SpannableBuilder
                val icon = fragment.getDrawableOrNull(drawable.ic_character)
                // If the drawable cannot be resolved, nothing is appended and the text stays
                // without the icon.
                if (icon != null) {
                    val size = fragment.getDimenPx(dimen.dp_24)
                    // Bounds are set to a dp_24 square at the origin because a drawable with empty
                    // bounds draws at zero size inside the text.
                    icon.setBounds(0, 0, size, size)
                    builder.appendImage(icon, 0)
                }
            }
            else -> onClick(arg as View)
        }
    }
}
