/*
 * Either reports login state as a view model event or, on a forced retry, finishes the purchase
 * held in viewModel.error and updates that holder from the result.
 */
package app.purchase3

import app.account2.AccountManager
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseSuccess

suspend fun purchaseStatusCheck(
    forceRetry: Boolean,
    viewModel: MembershipViewModel,
    showMissingHint: Boolean
) {
    // Without a forced retry only login state matters: logged in, or no missing hint, emits 1;
    // otherwise 9.
    if (!forceRetry) {
        val purchase = AccountManager.isLoginSuccess()
        if (purchase) {
            viewModel.events.emit(1)
        } else if (showMissingHint) {
            viewModel.events.emit(9)
        } else {
            viewModel.events.emit(1)
        }
        return
    }

    val holder = viewModel.error

    // A null error means no pending purchase, so nothing is emitted.
    holder?.let {
        val purchase = viewModel.useCase.finishPurchase(it.purchase)
        when (purchase) {
            is PurchaseSuccess -> {
                viewModel.error = null
                MembershipViewModel.handleEvent(viewModel,purchase,it.purchase.skuBean)
            }

            is PurchaseGoogleMiss -> {
                viewModel.error = PurchaseHolder(purchase)
                viewModel.events.emit(4)
            }

            else -> {

            }
        }
    }
}
