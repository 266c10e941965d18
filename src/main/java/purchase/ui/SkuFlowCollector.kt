/*
 * Collects the host view model's price flow and passes each latest price list to
 * TabTitleCoroutine, cancelling any earlier unfinished run.
 */
package purchase.ui

import app.purchase3.PurchaseViewModel
import kotlinx.coroutines.flow.collectLatest

class SkuFlowCollector(private val host: PurchaseFragment) {

    suspend fun collect() {
        host.getViewModel().pricesFlow.collectLatest { prices ->
            TabTitleCoroutine(host)(prices)
        }
    }
}
