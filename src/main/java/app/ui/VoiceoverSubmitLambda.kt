/*
 * Handles a voiceover submit. Without an account it shows the fragment's DismissDialog, and with
 * empty text it shows a toast. Otherwise it passes the typed text and the TTS language-detection
 * preference to PermanentOfferPopupLambda in a new lifecycle coroutine.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.melvaria.android.R
import app.account2.AccountManager
import app.account2.AppPrefs
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VoiceoverSubmitLambda(private val owner: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!AccountManager.hasAccount()) {
            VoiceoverFragment.DismissDialog()
                .show(owner.parentFragmentManager)
        } else {
            val binding = owner.binding
            when {
                binding.etText.isEmpty() -> {
                    val text = owner.getString(R.string.input_empty)
                    showToast(text)
                }
                else -> {
                    // The text and the preference are read here, before the launch, so the popup
                    // gets the values as they were when the user submitted.
                    val inputText = binding.etText.text.toString()
                    val detect = AppPrefs.shouldDetectTTSLanguage

                    owner.lifecycleScope.launch {
                        PermanentOfferPopupLambda(
                            true,
                            owner,
                            inputText,
                            detect
                        )(this)
                    }
                }
            }

        }
    }
}
