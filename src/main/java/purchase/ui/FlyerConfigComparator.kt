/*
 * Equality test for flyer configs that compares only bg_url and top_url, shared through
 * COMPARATOR; null equals null and also equals a config whose two URLs are both null.
 */
package purchase.ui

import com.melvaria.common.reposity.bean.FlyerPurchaseConfig

internal class FlyerConfigComparator : (FlyerPurchaseConfig?, FlyerPurchaseConfig?) -> Boolean {
    override fun invoke(first: FlyerPurchaseConfig?, second: FlyerPurchaseConfig?): Boolean {
        return first?.bg_url == second?.bg_url
                && first?.top_url == second?.top_url
    }

    companion object {
        val COMPARATOR = FlyerConfigComparator()
    }
}
