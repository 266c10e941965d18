package app.ixnenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds awaitItem's state, keeping the manager and current index; resuming re-enters with index 0
 * and this object.
 */
class ManagerStartContinuation(private val owner: ItemLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var manager: ItemLoader?=null
    var index = 0
    var result: Any?=null
    var resumeFlags = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume of the suspended function
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.awaitItem(0, this)
    }
}
