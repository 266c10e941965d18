/*
 * Collects the view model's eventFlow in the given scope and passes each code to
 * PurchaseResultCoroutine for the same dialog.
 */
package purchase.ui

import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

class PurchaseStateCoroutine(private val fragment: ValueAddedDialog) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(co: CoroutineScope) {
		val f = fragment.viewModel.eventFlow
		CoroutineUtils.collectFlow(f, PurchaseResultCoroutine(fragment))
	}
}
