/*
 * Starts the flyer product load, then routes each offer list from offerFlow into the flyer adapter
 * through a SkuListCollector.
 */
package purchase.ui

import androidx.lifecycle.viewModelScope
import app.purchase3.FlyerLoadLauncher
import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

internal class SkuLoader(private val fragment: PurchaseFlyerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { load(p1) }
    suspend fun load(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        // The load is launched in viewModelScope, not in the given scope, so its lifetime follows
        // the view model.
        CoroutineUtils.launch(viewModel.viewModelScope, block = FlyerLoadLauncher(viewModel))

        val offerFlow = fragment.getViewModel().offerFlow
        CoroutineUtils.collect(offerFlow, SkuListCollector(fragment)::emit)
    }
}
