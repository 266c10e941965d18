package purchase.ui

import oc.e0_2
import app.purchase3.PurchaseViewModel
import app.util.CoroutineUtils
import kotlinx.coroutines.flow.filterNotNull

class ProductLoadCoroutine(private val pendingId: String?, private val fragment: PurchaseFragment) :
	suspend (e0_2) -> Unit {
	override suspend fun invoke(co: e0_2) {
		// Tabs follow titleState only when pendingId is null; otherwise this does nothing.
		if (pendingId == null) {
			CoroutineUtils.collectFlow(
				(fragment.getViewModel() as PurchaseViewModel).titleState.filterNotNull(),
				TabSelectCoroutine(fragment)
			)
		}
	}
}
