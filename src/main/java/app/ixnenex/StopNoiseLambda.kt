/*
 * Suspending step that gets the clip at the current index, marks it not ready and ends the
 * recording without forcing it.
 */
package app.ixnenex

class StopNoiseLambda(
    private val viewModel: VoiceCloneViewModel
) {
    suspend fun run() {
        val itemAt = viewModel.clipStore.awaitItem(viewModel.getCurrentIndex())
        // The clip is marked not ready before finishRecording runs.
        itemAt.ready = false
        viewModel.finishRecording(force = false)
    }
}
