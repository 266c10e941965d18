/*
 * Wraps the billing client's callback calls as suspend functions. Each one makes a
 * CompletableDeferred, starts the async call with a listener that completes it with the callback's
 * values, and suspends on await until that listener runs. The results keep the BillingResult next
 * to any payload, so callers check the response code themselves.
 */
package app.coroutines

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

/** The suspending forms of the billing client's calls (billing-ktx's BillingClientKotlinKt). */
object RemoteCalls {
    /**
     * Pairs the response with the purchase token the consume callback reports.
     */
    data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
    data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
    data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

    suspend fun consumePurchase(client: BillingClient, params: ConsumeParams): ConsumeResult {
        val result = CompletableDeferred<ConsumeResult>()
        client.consumeAsync(params) { billingResult, token -> result.complete(ConsumeResult(billingResult, token)) }
        /**
         * If the caller is cancelled, await throws, but the billing call already started is not
         * stopped; its later completion goes unread.
         */
        return result.await()
    }

    suspend fun acknowledgePurchase(client: BillingClient, params: AcknowledgePurchaseParams): BillingResult {
        val result = CompletableDeferred<BillingResult>()
        client.acknowledgePurchase(params) { result.complete(it) }
        return result.await()
    }

    suspend fun queryPurchases(client: BillingClient, params: QueryPurchasesParams): PurchasesResult {
        val result = CompletableDeferred<PurchasesResult>()
        // complete is thread-safe, so the listener may run on any thread.
        client.queryPurchasesAsync(params) { billingResult, purchases -> result.complete(PurchasesResult(billingResult, purchases)) }
        return result.await()
    }

    suspend fun queryProductDetails(client: BillingClient, params: QueryProductDetailsParams): ProductDetailsResult {
        val result = CompletableDeferred<ProductDetailsResult>()
        client.queryProductDetailsAsync(params) { billingResult, details -> result.complete(ProductDetailsResult(billingResult, details)) }
        return result.await()
    }
}
