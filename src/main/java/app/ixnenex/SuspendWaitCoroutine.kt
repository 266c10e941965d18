/*
 * Calls play on whatever getCloneController returns, fetching the controller again on each run.
 */
package app.ixnenex

class SuspendWaitCoroutine(private val viewModel: VoiceCloneViewModel) {

    suspend fun run() {
        viewModel.getCloneController().play()
    }
}
