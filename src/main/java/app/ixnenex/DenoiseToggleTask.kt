/*
 * Tries to prepare the current clip's denoised audio and finishes recording on success; otherwise
 * reports a hint, starts cloning without denoise and hides the job.
 */
package app.ixnenex

import com.melvaria.android.R
import app.voice2.CommonUtils

class DenoiseToggleTask(
    private val viewModel: VoiceCloneViewModel,
    private val force: Boolean
) {
    suspend fun run() {
        val sample = viewModel.clipStore.findClip(viewModel.getCurrentIndex())
        if (sample != null) {
            // A missing clip takes the same fallback path as a failed prepare.
            val ready = sample.prepare(false, force)
            if (ready) {
                viewModel.finishRecording(true)
                return
            }
        }
        // Denoising is unavailable: tell the user and go on without it
        viewModel.reportError(CommonUtils.appContext.getString(R.string.hint_audio_dnoise))
        viewModel.checkAndStartClone(force)
        viewModel.jobHolder.hide()
    }
}
