/*
 * A continuation tied to a PurchaseViewModel. When resumed, it stores the result value, sets the
 * top bit of stateFlags, and calls PurchaseViewModel.awaitResult again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class InvokeContinuation(
    private val viewModel: PurchaseViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var refValue: Ref.ObjectRef<*>? = null
    var inputValue: Any? = null
    var stateValue: Any? = null
    var flagRef: Ref.BooleanRef? = null
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is not public, and the file-level suppressions are what permit this read.
        this.result = result.value
        stateFlags = stateFlags or Int.MIN_VALUE
        return PurchaseViewModel.awaitResult(viewModel, null, this)
    }
}
