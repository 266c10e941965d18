package app.billing2

import app.billing.SetupCallback

/** Wraps the first product details returned for [productId]; returns null on any failure. */
class ProductDetailsFetcher(
    private val repository: SetupCallback,
    private val productId: String,
) {
    suspend operator fun invoke(): ProductDetailsWrapper? =
        try {
            val productDetailses =
                repository.manager.queryAllPurchases(productId)
            // Only the first entry is wrapped, and any further entries are ignored.
            productDetailses.firstOrNull()?.let { ProductDetailsWrapper(it) } ?: null
        } catch (e: Exception) {
            null
        }
}
