/*
 * When resumed, the continuation stores the result and sets the sign bit of label. It then
 * re-enters ValueCollector.emit with a null value and itself, so emit can pick up where it
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of the suspending [ValueCollector.emit] call.
 */
class ResumeContinuation3(
    private val owner: ValueCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
