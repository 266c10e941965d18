/*
 * Wraps three VoiceoverFragment actions in one no-argument function, chosen by kind: build a
 * FragmentQueue, ask before clearing the text, or start buying a poster. The function returns
 * whatever the chosen branch produces.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.membership.PayChannel
import com.melvaria.android.user.activity.LoginActivity
import app.util.CoroutineUtils as CoroutineHelper
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.base.util.FragmentQueue
import com.melvaria.common.R as CommonR
import com.melvaria.common.ui.CommonDialog

class ClickAction(
    private val owner: VoiceoverFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 returns the new FragmentQueue. Kind 1 and every other value return Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> FragmentQueue(owner.parentFragmentManager)
            1 -> {
                clearText()
            }
            else -> buyPoster()
        }
    }

        /**
         * Nothing is cleared here; only the OK button goes on, through VoiceoverActionLambda with
         * kind 7.
         */
        private fun clearText() {
    b_2.o("TTS_Text_clear")
    CommonDialog(owner.requireContext()).apply {
        setTitleRes(R.string.clear_content_confirm)
        positiveResId = CommonR.string.dialog_ok
        onPositiveListener = VoiceoverActionLambda(owner, 7)
        negativeResId = CommonR.string.dialog_cancel
        onNegativeListener = { UiCallbacks.dismissOnConfirmAlt(it) }
        show()
    }
}

private fun buyPoster() {
    b_2.o("Permanent_poster_popup_Buy")
    // With no account, the user is sent to login and no purchase starts.
    if (!AccountManager.hasAccount()) {
        LoginActivity.start(owner.requireContext())
    } else {
        // This cast throws ClassCastException if the fragment's viewModel is not a HomeViewModel.
        val vm = owner.viewModel as HomeViewModel
        CoroutineHelper.launch(vm.viewModelScope, null, 0, ViewModelLoadLambda(vm, PayChannel.Either), 3)
    }
}
}
