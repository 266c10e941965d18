/*
 * Selects the tab at the received index in tabPurchaseMethods.
 */
package purchase.ui

import com.melvaria.android.purchase.databinding.FragmentPurchaseBinding

class TabSelectCoroutine(private val fragment: PurchaseFragment) : suspend (Int) -> Unit {

	override suspend fun invoke(i: Int) {
		val tab = (fragment.getBinding() as FragmentPurchaseBinding).tabPurchaseMethods.getTabAt(
			i
		)
		// getTabAt returns null for an index with no tab, and such an index is ignored.
		if (tab != null) {
			(fragment.getBinding() as FragmentPurchaseBinding).tabPurchaseMethods.selectTab(tab, true)
		}
	}
}
