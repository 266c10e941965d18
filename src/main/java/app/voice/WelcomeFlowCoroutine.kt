package app.voice

import app.account2.AccountManager
import app.dialog.WelcomeDialog

class WelcomeFlowCoroutine(private val fragment: MultiVoiceFragment) {

    suspend fun run() {
        if (!AccountManager.hasAccount()) {
            WelcomeDialog().show(fragment.parentFragmentManager)
        } else {
            var vm = fragment.viewModel
            // Without an account only the dialog shows. Otherwise event 4 is sent with isFromMulti
            // set to true.
            vm.onResult(4, com.bumptech.glide.c_2.e("isFromMulti" to true))
        }
    }

}
