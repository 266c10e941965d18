/*
 * Fetches the questionnaire URL from VoiceRepository and passes it to CoroutineUtils.shareText
 * with the fragment's context.
 */
package app.ui

import android.content.Context
import app.util.CoroutineUtils
import voice.VoiceRepository

class ShareTextAction(private val owner: MainMenuFragment) {
    suspend fun invoke() {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        val context: Context = owner.requireContext()
        val questionnaireUrl: String = VoiceRepository.getQuestionnaireUrl()
        CoroutineUtils.shareText(context, questionnaireUrl)
    }
}
