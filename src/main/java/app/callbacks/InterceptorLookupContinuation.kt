@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import jobs.PendingJob
import jobs.RemoteCalls
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the standard library, hence the file-level suppression.
class InterceptorLookupContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var owner: ChatRepository? = null

    @JvmField var source: PendingJob? = null

    @JvmField var result: Any? = null

    @JvmField var labelState: Int = 0

    public override fun invokeSuspend(r: Result<Any?>): Any? {
        // stores the raw, unboxed result value for the resumed call
        this.result = r.value
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes -2147483647.
        labelState = labelState or Int.MIN_VALUE
        // Re-enters runWithJob with this continuation and a null first argument.
        return RemoteCalls.runWithJob(null, this)
    }
}
