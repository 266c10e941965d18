/*
 * Suppresses visibility checks so the class can extend the coroutine library's internal
 * ContinuationImpl. It is a hand-built continuation for AccountViewModel.syncState that stores the
 * resumed result and re-enters syncState with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState(
    private val model: AccountViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits = 0
    var owner: AccountViewModel? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as resumed
        labelBits = labelBits or Int.MIN_VALUE
        return model.syncState(null, this)
    }
}
