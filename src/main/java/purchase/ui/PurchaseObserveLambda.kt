package purchase.ui

import app.util.CoroutineUtils
import oc.e0_2

internal class PurchaseObserveLambda(private val fragment: PurchaseFragment) : suspend (e0_2) -> Unit {
    override suspend fun invoke(p1: e0_2): Unit = with(p1) {
        // Each event is handled by a fresh PurchaseStateLambda, which keeps no state between
        // events.
        CoroutineUtils.collectFlow(fragment.viewModel.eventFlow) {
            PurchaseStateLambda(fragment)(it)
        }
    }
}
