/*
 * Suspend block that collects the view model's loadingState into a ProductIdCollector, so each
 * emitted product id updates the purchase list; invoke only forwards to load.
 */
package purchase.ui

import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

internal class ProductListLoader(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { load(p1) }
    suspend fun load(scope: CoroutineScope) {
        val loadingState = fragment.getViewModel().loadingState
        CoroutineUtils.collect(loadingState, ProductIdCollector(fragment)::emit)
    }
}
