/*
 * Suspend function object whose invoke ignores its scope and calls run, which casts the flyer
 * fragment's view model to PurchaseViewModel and passes its loadingState with a
 * PurchaseFlyerSelectLambda for the same fragment to CoroutineUtils.collect.
 */
package purchase.ui

import app.util.CoroutineUtils
import app.purchase3.PurchaseViewModel

class PurchaseFlyerLoadLambda(private val fragment: PurchaseFlyerFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        val position = PurchaseFlyerFragment.INITIAL_STATE
        CoroutineUtils.collect(
            (fragment.getViewModel() as PurchaseViewModel).loadingState,
            PurchaseFlyerSelectLambda(
                fragment
            )
        )
    }
}
