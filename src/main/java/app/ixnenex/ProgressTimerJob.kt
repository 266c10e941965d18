/*
 * Polls the recorder every 500 ms and emits whole elapsed seconds to resetEvents until the
 * recorder's state turns 0 or the limit passes, then emits 0.
 */
package app.ixnenex

import kotlinx.coroutines.delay

public class ProgressTimerJob(
    private val viewModel: VoiceCloneViewModel
) {
    // Publishes elapsed seconds while recording and stops the recorder after 300000 ms.
    public suspend fun run() {
        var startTime = System.currentTimeMillis()
        // A recorder already in state 0 skips the loop, so only the final 0 is sent.
        if (viewModel.recorder.state != 0) {
            delay(500)
            while (true) {
                val duration = System.currentTimeMillis() - startTime
                if (300000L <= duration) {
                    viewModel.recorder.stop()
                    break
                }
                viewModel.resetEvents.emit(
                    duration.toInt() / 1000
                )
                if (viewModel.recorder.state == 0) {
                    break
                }
                delay(500)
            }
        }
        viewModel.resetEvents.emit(0)
    }
}
