/*
 * Builds a display price string for one product by querying the billing manager once. For
 * subscriptions it reads the first offer's first pricing phase; otherwise it reads the one-time
 * offer.
 */
package app.billing2

import app.billing.SetupCallback
import com.android.billingclient.api.ProductDetails

/** Looks up the offer price for subscription or one-time purchases. */
class OfferPriceLookup(
    private val repository: SetupCallback,
    private val productId: String,
    private val isSubscription: Boolean,
) {
    suspend operator fun invoke(): String? {
        val wrapper: ProductDetails? = repository.manager.queryFirstPurchase(productId, isSubscription)

        // A null query result, or any missing level in either chain, gives null rather than an
        // exception.
        return if (isSubscription) {
            wrapper
                ?.subscriptionOfferDetails
                ?.firstOrNull()
                ?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull()
                ?.formattedPrice
        } else {
            wrapper?.oneTimePurchaseOfferDetails?.formattedPrice
        }
    }
}
