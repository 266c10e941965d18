package purchase.ui

import oc.e0_2
import app.util.CoroutineUtils

class PurchaseStateCoroutine(private val fragment: ValueAddedDialog) : suspend (e0_2) -> Unit {

	override suspend fun invoke(co: e0_2) {
		// Every value from eventFlow is handled by PurchaseResultCoroutine.
		val f = fragment.viewModel.eventFlow
		CoroutineUtils.collectFlow(f, PurchaseResultCoroutine(fragment))
	}
}
