/*
 * With no account, shows the welcome dialog. Otherwise, it reports result code 4 to the view model
 * with a bundle holding isFromMulti = true.
 */
package app.voice

import androidx.core.os.bundleOf
import app.account2.AccountManager
import app.dialog.WelcomeDialog

class WelcomeFlowCoroutine(private val fragment: MultiVoiceFragment) {

    suspend fun run() {
        if (!AccountManager.hasAccount()) {
            WelcomeDialog().show(fragment.parentFragmentManager)
        } else {
            var vm = fragment.viewModel
            vm.onResult(4, bundleOf("isFromMulti" to true))
        }
    }

}
