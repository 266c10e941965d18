@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.flow.FlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [FlowMapper.invoke]: on resume it stores the result,
 * marks the call as resumed and enters it again.
 */
class DelegatingContinuation(
    val delegate: FlowMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumed call, so invoke can tell re-entry from a
        // fresh call.
        label = label or Int.MIN_VALUE
        return delegate.invoke(null, this)
    }
}
