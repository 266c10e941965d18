/*
 * Shows a ContinueCloneDialog from the fragment only when TtsAudioCache reports a speech file.
 */
package app.clone

import app.tts.TtsAudioCache
import app.ui2.ContinueCloneDialog

suspend fun IxneNexFragment.permissionDialogCoroutine() {
    if (TtsAudioCache.hasSpeechFile()) {
        val dialog = ContinueCloneDialog()
        dialog.show(this.childFragmentManager)
    }
}
