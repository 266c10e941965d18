/*
 * Suspend block that collects the view model's summaryFlow into a PurchaseMethodsCollector, so
 * each new pair of product lists reloads the list; invoke only forwards to load.
 */
package purchase.ui

import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

internal class PurchaseMethodsLoader(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { load(p1) }
    suspend fun load(scope: CoroutineScope) {
        val summaryFlow = fragment.getViewModel().summaryFlow
        CoroutineUtils.collect(summaryFlow, PurchaseMethodsCollector(fragment)::emit)
    }
}
