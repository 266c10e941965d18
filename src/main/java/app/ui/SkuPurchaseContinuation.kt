/*
 * Keeps the state of a suspended call into PurchaseViewModel.handleError and re-enters that method
 * when resumed. The suppressions give access to internal members such as ContinuationImpl and
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ellerix.membership.api.bean.SKUBean
import flow.EventChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SkuPurchaseContinuation(private val owner: PurchaseViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var sku: SKUBean? = null
    var receipt: EventChannel? = null
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // For a failed Result this stores the internal failure wrapper; nothing is thrown here.
        this.result = result.value
        // Sets the highest bit and keeps the lower ones, so a label of 1 becomes -2147483647.
        resultLabel = resultLabel or Int.MIN_VALUE
        // Passes itself back with null arguments, and the return value of handleError becomes the
        // result of invokeSuspend.
        return owner.handleError(null, null, this)
    }
}
