package app.billing2

import com.android.billingclient.api.o_2

class ProductDetailsWrapper(
    val value: o_2,
) {
    /**
     * Returns null unless d is exactly "subs". Otherwise it takes the first entry in i whose a is
     * null or empty.
     */
    fun getOfferToken(): String? =
        value.takeIf { it.d == "subs" }?.i?.firstOrNull { it.a.isNullOrEmpty() }?.c?.c?.firstOrNull()?.d

    /**
     * Returns null unless d is "subs" and some entry in i has an a equal to offerId.
     */
    fun getFormattedPriceForOffer(offerId: String): String? =
        value.takeIf { it.d == "subs" }
            ?.i
            ?.firstOrNull { it.a == offerId }
            ?.let { offerDetails ->
                // Prefer the first pricing phase whose e is positive
                offerDetails.c?.c
                    ?.firstOrNull { it.e > 0 }
                    ?: offerDetails.c?.c?.firstOrNull() // otherwise the first phase
            }
            ?.a
    /**
     * For subscriptions, returns the price of the first pricing phase of the first offer
     * without an id; otherwise returns the price of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getFormattedPrice(): String? = if (value.d == "subs") {
        value.i
            // Pick the first offer whose id is null or empty
            ?.firstOrNull { it.a.isNullOrEmpty() }
            // Get the pricing phases for that offer
            ?.c
            // Get the list of pricing phases
            ?.c
            // Take the first phase
            ?.firstOrNull()
            ?.a
    } else {
        value.a()?.a
    }

    /**
     * For subscriptions, returns the price amount of the first pricing phase of the first offer
     * without an id; otherwise returns the amount of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getPriceAmountMicros(): Long? = if (value.d == "subs") {
        value.i
            ?.firstOrNull { it.a.isNullOrEmpty() }
            ?.c
            ?.c
            ?.firstOrNull()
            ?.b
    } else {
        value.a()?.b
    }

    /**
     * For subscriptions, returns the currency code of the first pricing phase of the first offer
     * without an id; otherwise returns the currency code of the one-time offer.
     * Returns null if that information cannot be retrieved.
     */
    fun getPriceCurrencyCode(): String? = if (value.d == "subs") {
        value.i
            ?.firstOrNull { it.a.isNullOrEmpty() }
            ?.c
            ?.c
            ?.firstOrNull()
            ?.c
    } else {
        value.a()?.c
    }
}
