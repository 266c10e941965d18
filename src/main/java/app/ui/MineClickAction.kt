/*
 * Each click runs one action picked by the mode fixed at construction. Check-in is launched in the
 * account view model's scope rather than the fragment's, and the questionnaire page opens only
 * after its URL is looked up in the fragment's lifecycle scope. Any mode that matches no branch
 * launches resultLauncher with 2.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.CheckInFlow
import app.util.CoroutineUtils
import com.google.android.play.core.appupdate.b_2
import kotlinx.coroutines.launch
import voice.VoiceRepository

// Profile actions of the Mine tab: 9 check in, 10 questionnaire, 11 sign in, 12 the profile page.
class MineClickAction(
    private val fragment: MineFragment,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            9 -> {
                // The fragment's view model must be an AccountViewModel, or this cast throws
                // ClassCastException on the click.
                val viewModel = fragment.getViewModel() as AccountViewModel
                CoroutineUtils.launch(viewModel.viewModelScope, null, 0, { CheckInFlow(viewModel).invoke(this) }, 3)
            }
            // Questionnaire: opens its page
            10 -> {
                b_2.o("My_Page_Questionnaire")
                fragment.lifecycleScope.launch {
                    // The URL is fetched inside the launched coroutine, so the page opens only
                    // once the lookup returns.
                    CoroutineUtils.openUrl(fragment.requireContext(), VoiceRepository.getQuestionnaireUrl())
                }
            }
            // The argument true opens the sign-in side, as LoginLinkSpan does for its sign-in
            // link.
            11 -> fragment.secondResultLauncher.launch(true)
            else -> fragment.resultLauncher.launch(2)
        }
    }
}
