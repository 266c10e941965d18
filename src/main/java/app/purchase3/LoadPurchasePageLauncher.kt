/*
 * Hands RegionGate.countryFlow to CoroutineUtils.collectFlow, with a new LoadPurchasePageAction
 * handling the values it collects.
 */
package app.purchase3

import app.purchase.RegionGate
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class LoadPurchasePageLauncher(private val viewModel: PurchaseViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineUtils.collectFlow(
            RegionGate.countryFlow,
            LoadPurchasePageAction(viewModel)::invoke,
        )
    }
}
