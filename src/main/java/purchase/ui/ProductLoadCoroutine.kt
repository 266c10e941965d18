/*
 * Inside a coroutine scope, forwards each non-null titleState value to TabSelectCoroutine, which
 * selects the tab at that index.
 */
package purchase.ui

import kotlinx.coroutines.CoroutineScope
import app.purchase3.PurchaseViewModel
import app.util.CoroutineUtils
import kotlinx.coroutines.flow.filterNotNull

class ProductLoadCoroutine(private val pendingId: String?, private val fragment: PurchaseFragment) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(co: CoroutineScope) {
		// When a pending id is present, nothing is collected, so the current tab is left as it is.
		if (pendingId == null) {
			CoroutineUtils.collectFlow(
				(fragment.getViewModel() as PurchaseViewModel).titleState.filterNotNull(),
				TabSelectCoroutine(fragment)
			)
		}
	}
}
