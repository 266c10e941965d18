/*
 * Collects the view model's errorState flow inside a coroutine scope and passes each config that
 * FlyerConfigComparator judges different from the previous one to FlyerConfigLambda, which reloads
 * the flyer images.
 */
package purchase.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope

internal class FlyerObserveLambda(private val fragment: PurchaseFlyerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = with(p1) {
        // Only react when the flyer config actually changes.
        val configFlow = fragment.viewModel.errorState.distinctUntilChanged(FlyerConfigComparator.COMPARATOR)
        CoroutineUtils.collectFlow(configFlow) {
            FlyerConfigLambda(fragment)(it)
        }
    }
}
