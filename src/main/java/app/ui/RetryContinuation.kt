/*
 * Continuation frame for FlowMapper's suspending call: on resume it stores the result, flags label
 * and re-enters owner.invoke with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.flow.FlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    val owner: FlowMapper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the resumed call for the owner's state machine
        this.label = label or Int.MIN_VALUE
        return owner.invoke(null, this)
    }
}
