/*
 * Renames the tabs in tabPurchaseMethods in list order. A null list does nothing.
 */
package purchase.ui

import com.melvaria.android.purchase.databinding.FragmentPurchaseBinding

class TabTitleCoroutine(private val fragment: PurchaseFragment) : suspend (List<String>?) -> Unit {

	override suspend fun invoke(s: List<String>?) {
		if (s != null) {
			s.forEachIndexed { index, title ->
				val tab = (fragment.getBinding() as FragmentPurchaseBinding).tabPurchaseMethods.getTabAt(
					index
				)
				// A title whose index has no tab is skipped.
				tab?.setText(title)
			}
		}
	}
}
