package app.billing2

import com.android.billingclient.api.ProductDetails

class ProductDetailsWrapper(
    val value: ProductDetails,
) {
    /**
     * Returns null unless d is exactly "subs". Otherwise it takes the first entry in i whose a is
     * null or empty.
     */
    fun getOfferToken(): String? =
        value.takeIf { it.productType == "subs" }?.subscriptionOfferDetails?.firstOrNull { it.offerId.isNullOrEmpty() }?.offerToken

    /**
     * Returns null unless d is "subs" and some entry in i has an a equal to offerId.
     */
    fun getFormattedPriceForOffer(offerId: String): String? =
        value.takeIf { it.productType == "subs" }
            ?.subscriptionOfferDetails
            ?.firstOrNull { it.offerId == offerId }
            ?.let { offerDetails ->
                // Prefer the first pricing phase whose e is positive
                offerDetails.pricingPhases.pricingPhaseList
                    .firstOrNull { it.priceAmountMicros > 0 }
                    ?: offerDetails.pricingPhases.pricingPhaseList.firstOrNull() // otherwise the first phase
            }
            ?.formattedPrice
    /**
     * For subscriptions, returns the price of the first pricing phase of the first offer
     * without an id; otherwise returns the price of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getFormattedPrice(): String? = if (value.productType == "subs") {
        value.subscriptionOfferDetails
            // Pick the first offer whose id is null or empty
            ?.firstOrNull { it.offerId.isNullOrEmpty() }
            // Get the pricing phases for that offer
            ?.pricingPhases
            // Get the list of pricing phases
            ?.pricingPhaseList
            // Take the first phase
            ?.firstOrNull()
            ?.formattedPrice
    } else {
        value.oneTimePurchaseOfferDetails?.formattedPrice
    }

    /**
     * For subscriptions, returns the price amount of the first pricing phase of the first offer
     * without an id; otherwise returns the amount of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getPriceAmountMicros(): Long? = if (value.productType == "subs") {
        value.subscriptionOfferDetails
            ?.firstOrNull { it.offerId.isNullOrEmpty() }
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()
            ?.priceAmountMicros
    } else {
        value.oneTimePurchaseOfferDetails?.priceAmountMicros
    }

    /**
     * For subscriptions, returns the currency code of the first pricing phase of the first offer
     * without an id; otherwise returns the currency code of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getPriceCurrencyCode(): String? = if (value.productType == "subs") {
        value.subscriptionOfferDetails
            ?.firstOrNull { it.offerId.isNullOrEmpty() }
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()
            ?.priceCurrencyCode
    } else {
        value.oneTimePurchaseOfferDetails?.priceCurrencyCode
    }
}
