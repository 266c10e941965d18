/*
 * Runs DelayedFlushTask for the view model on the IO dispatcher, suspending the caller until it
 * returns.
 */
package app.ixnenex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class ClonePrepareRunner(
    private val viewModel: VoiceCloneViewModel
) {
    public suspend fun run() {
        withContext(Dispatchers.IO) {
            DelayedFlushTask(viewModel).run()
        }
    }
}
