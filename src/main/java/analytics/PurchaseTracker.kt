/*
 * Logs the two stages of a purchase as Firebase Analytics events through AnalyticsManager, and
 * each call builds its own parameter bundle, so neither call depends on the other.
 */
package analytics

import android.os.Bundle
import app.analytics.AnalyticsManager

/** Firebase events of a purchase: its checkout and its confirmed order. */
object PurchaseTracker {

    fun trackCheckout(currency: String, price: Double, name: String, skuId: String) {
        val item = Bundle()
        item.putString("item_name", name)
        item.putString("item_id", skuId)
        val params = Bundle()
        params.putString("currency", currency)
        params.putDouble("value", price)
        // The single item is nested as a bundle in a one-element array under the items key.
        params.putParcelableArray("items", arrayOf(item))
        AnalyticsManager.analytics.logEvent("begin_checkout", params)
    }

    fun trackPurchase(orderNo: String, currency: String, value: Double, price: Double, name: String, variant: String) {
        val params = Bundle()
        params.putString("transaction_id", orderNo)
        params.putString("currency", currency)
        // value and price go out as separate keys, and neither is derived from the other here.
        params.putDouble("value", value)
        params.putDouble("price", price)
        params.putString("item_name", name)
        params.putString("item_variant", variant)
        AnalyticsManager.analytics.logEvent("purchase", params)
    }
}
