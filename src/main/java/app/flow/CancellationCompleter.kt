/*
 * Completes a pending EntitlementContinuation with a failed ResultSink, using the given error or a
 * new CancellationException when it is null; any other message is ignored.
 */
package app.flow

import java.util.concurrent.CancellationException
import app.job.ResultSink
import app.job.ContinuationHolder

class CancellationCompleter : (AudioProcessor, Throwable?) -> Unit {
    override fun invoke(msg: AudioProcessor, e: Throwable?) {
        if (msg is EntitlementContinuation) {
            val cause = e ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            (msg.completion as ContinuationHolder).finish(ResultSink(cause, false))
        }
    }
    companion object {
        @JvmField val HANDLER = CancellationCompleter()
    }
}
