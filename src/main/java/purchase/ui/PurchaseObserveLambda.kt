/*
 * Collects the view model's event flow in a coroutine scope and passes each emitted state code to
 * PurchaseStateLambda.
 */
package purchase.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

internal class PurchaseObserveLambda(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = with(p1) {
        CoroutineUtils.collectFlow(fragment.viewModel.eventFlow) {
            PurchaseStateLambda(fragment)(it)
        }
    }
}
