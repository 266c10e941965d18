/*
 * Submits a purchase of one SKU and routes the result: a success goes to processPurchase, and a
 * PurchaseGoogleMiss is stored and signalled as event 3.
 */
package app.purchase3

import app.membership.PayChannel
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseSuccess
import com.ellerix.membership.api.bean.SKUBean
import kotlinx.coroutines.CoroutineScope

class PurchaseSkuTask(
    private val viewModel: PurchaseViewModel,
    private val sku: SKUBean,
    private val channel: PayChannel,
    private val channelId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setTrackingKey(null)
        val result = viewModel.billingListener.submitPurchase(sku, channel, channelId)
        // Other result types change nothing beyond the cleared tracking key.
        when (result) {
            is PurchaseSuccess -> viewModel.processPurchase(result, sku)
            is PurchaseGoogleMiss -> {
                viewModel.pendingPurchase = PurchaseHolder(result)
                viewModel.events.emit(3)
            }
        }
        // Runs for every result type once submitPurchase returns.
        viewModel.tracker.hide()
    }
}
