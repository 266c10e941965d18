@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SuspendOwner.filterVoices; the sign bit of label marks a resumed call.
class SuspendOwnerContinuation(private val owner: SuspendOwner, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?>? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored first so filterVoices can read the outcome of the step it suspended on.
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters with null, resuming from label.
        return owner.filterVoices(null, this)
    }
}
