/*
 * With no account, shows the welcome dialog on the parent fragment manager. Otherwise, it builds
 * user parameters from the adapter's items and launches a TagValidator in the view model's scope.
 */
package app.voice

import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.account2.AppPrefs
import app.ui.TagValidator
import app.dialog.WelcomeDialog
import kotlinx.coroutines.launch

class WelcomeCheckCoroutine(private val fragment: MultiVoiceFragment) {

    suspend fun run() {
        if (!AccountManager.hasAccount()) {
            WelcomeDialog().show(fragment.parentFragmentManager)
        } else {
            val vm = fragment.viewModel
            val userParams = fragment.adapter.toUserParameters()
            // The language-detection preference is passed to validation with the parameters.
            val detectLang = AppPrefs.shouldDetectMultiTTSLanguage
            userParams.isEmpty()
            // launch returns immediately, so run completes without waiting for validation.
            vm.viewModelScope.launch(block = TagValidator(vm, userParams, detectLang))
        }
    }

}
