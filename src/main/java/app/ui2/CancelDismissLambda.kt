/*
 * Negative-button handler that starts the TTS audio prefetch, then dismisses the given dialog.
 */
package app.ui2

import app.banner.MessageDialog
import app.tts.TtsAudioCache

object CancelDismissLambda : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        TtsAudioCache.launchPrefetch()
        dialog.dismiss()
    }
}
