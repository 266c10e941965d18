/*
 * Suspend lambda that submits one SKU purchase through the owner's repository and routes the
 * outcome into the owner's state and events.
 */
package app.purchase2

import app.membership.PayChannel
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseSuccess
import com.ellerix.membership.api.bean.SKUBean

internal class PurchaseLambda (private val owner:PurchaseViewModel, private val sku: SKUBean, private val request:PayChannel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    internal suspend fun invoke() {

        owner.setMessage(null as String?)

        // 调用 PurchaseManager 的 submitPurchase 方法
        val outcome = owner.repository.submitPurchase(
            sku,  // 购买计划
            request,       // 支付渠道
            ""
        )

        // Any other outcome type emits nothing and falls through to hiding the message state.
        when (outcome) {
            is PurchaseSuccess -> {
                owner.emitResultCode(outcome)
            }
            is PurchaseGoogleMiss -> {

                // The holder is stored before event 3 is emitted, so a collector reacting to 3
                // already sees pendingOrder set.
                owner.pendingOrder = PurchaseHolder(outcome)

                owner.eventChannel.emit(3)
            }
        }

        owner.messageState.hide()


    }
}
