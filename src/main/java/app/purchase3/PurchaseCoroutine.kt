/*
 * Submits a purchase through the ViewModel's PurchaseManager and routes the result. A
 * PurchaseSuccess goes to handleEvent, and a PurchaseGoogleMiss is stored in error and signalled
 * as event 3. Other results emit nothing, and loading is hidden after every branch.
 */
package app.purchase3

import app.membership.PayChannel
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseSuccess
import com.ellerix.membership.api.bean.SKUBean

suspend fun purchaseCoroutine(
    viewModel: MembershipViewModel,
    bean: SKUBean,
    channel: PayChannel,
    source: String
) {
    viewModel.setStatus(null)
    when (val res = viewModel.useCase.submitPurchase(bean, channel, source)) {
        is PurchaseSuccess -> MembershipViewModel.handleEvent(viewModel, res, bean)
        is PurchaseGoogleMiss -> {
            viewModel.error = PurchaseHolder(res)
            viewModel.events.emit(3)
        }

        else -> {}
    }
    viewModel.loading.hide()
}
