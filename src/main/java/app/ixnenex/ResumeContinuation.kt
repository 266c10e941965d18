/*
 * Suspending step that ends the VoiceCloneViewModel recording without forcing it.
 */
package app.ixnenex

class ResumeContinuation(private val viewModel: VoiceCloneViewModel) {
    suspend fun run() {
        viewModel.finishRecording(force = false)
    }
}
