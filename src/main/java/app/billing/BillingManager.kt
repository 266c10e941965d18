/*
 * Runs Google Play purchases for membership products and turns every billing response code into a
 * typed exception. A purchase goes through these steps in order: connect the client, query product
 * details for the id, and look for an existing owned purchase. Next it fetches an order id,
 * launches the billing flow only when nothing is owned, and then settles (consumes or
 * acknowledges) the purchase. Last, it hands the order id and token to the membership saver. The
 * purchases listener and the suspended flow share state through purchaseResults, which turns the
 * listener's callback into a value the suspended flow can await.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.billing.exceptions.BillingErrorException
import app.billing.exceptions.BillingUnavailableException
import app.billing.exceptions.FeatureNotSupportedException
import app.billing.exceptions.ItemAlreadyOwnedException
import app.billing.exceptions.PurchaseMissingException
import app.billing.exceptions.PurchaseNotFoundException
import app.billing.exceptions.PurchaseRequiredException
import app.billing.exceptions.UnknownBillingException
import app.billing.exceptions.UserCancelledException
import coroutine.DispatcherProvider
import app.coroutines.RemoteCalls
import app.util.CoroutineUtils
import org.json.JSONObject as JsonObject
import app.membership.work.MembershipFetchLambda
import app.membership.work.MembershipForceFetchLambda
import app.membership.work.MembershipSaveLambda
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ellerix.membership.api.bean.GooglePurchaseBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class BillingManager(val context: Context) {
    // Receives the results delivered to the billing client's purchases listener
    val purchaseResults = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    /**
     * Buffers one value and drops newer ones while full, so tryEmit never suspends.
     */
    val errorEvents = MutableSharedFlow<Throwable?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val started = AtomicBoolean(false)

    /**
     * The client is built on the first read of billingClient, and its purchases listener forwards
     * each result into purchaseResults with tryEmit. purchaseResults has no replay, so a result
     * emitted while nothing is collecting is not kept.
     */
    private val billingClientLazy = lazy {
        PlayBillingStandIn { billingResult, purchases -> purchaseResults.tryEmit(billingResult to purchases) }
    }

    val billingClient: BillingClient by billingClientLazy

    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Returns normally only for OK and throws for every other code, so callers can call it and
     * then use the result without further checks. The four service and generic error codes all
     * become BillingUnavailableException. Any code not listed becomes UnknownBillingException.
     */
    fun checkBillingResult(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {}
            BillingClient.BillingResponseCode.USER_CANCELED -> throw UserCancelledException
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR -> throw BillingUnavailableException("谷歌支付客户端连接异常")
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> throw FeatureNotSupportedException
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> throw BillingErrorException(billingResult.responseCode)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> throw ItemAlreadyOwnedException
            else -> throw UnknownBillingException("Unknown error")
        }
    }

    /**
     * Used after consume or acknowledge. Every failure except a user cancel becomes
     * PurchaseRequiredException, whose bean carries the order id, token and product id so the
     * caller can retry settling that purchase. The bean's first argument is false whatever the
     * purchase type.
     */
    private fun checkRenewResult(billingResult: BillingResult, orderId: String, purchaseToken: String, productId: String) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {}
            BillingClient.BillingResponseCode.USER_CANCELED -> throw UserCancelledException
            else -> throw PurchaseRequiredException(GooglePurchaseBean(false, orderId, purchaseToken,productId))
        }
    }


    /**
     * Builds a details query for exactly one product id of one type ("subs" or "inapp").
     */
    private fun productDetailsParams(productId: String, productType: String): QueryProductDetailsParams {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        )
        return QueryProductDetailsParams.newBuilder().setProductList(productList).build()
    }

    /**
     * Never throws. It returns true if the client is already ready or connecting succeeds, and
     * false if connectBilling throws any exception.
     */
    suspend fun ensureConnected() = if (billingClient.isReady) true
    else try { connectBilling(); true } catch (e: Exception) { e.message; false }

    suspend fun connectBilling() {
        DispatcherProvider.withIo {
            // Suspends until setup finishes. The isActive check stops a resume after the coroutine
            // was cancelled or after a second setup callback.
            val billingResult = suspendCancellableCoroutine<BillingResult> { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {}
                })
            }
            // A non-OK setup result surfaces as the matching typed exception from
            // checkBillingResult.
            checkBillingResult(billingResult)
        }
    }

    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Subscriptions are acknowledged and one-time items are consumed. Consuming lets a one-time
     * item be bought again.
     */
    suspend fun consumeOrAcknowledge(purchaseToken: String?, isSubscription: Boolean?) {
        // When isSubscription is null, the type comes from looking up the owned purchase by token.
        // If no owned subscription matches, isSubs is false and the token is consumed. The lookup
        // runs before the null check, so a null token is first searched for and then rejected with
        // IllegalArgumentException.
        val isSubs = isSubscription ?: (findSubscriptionPurchase(purchaseToken)?.first == BillingClient.ProductType.SUBS)
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        if (!isSubs) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val billingResult = RemoteCalls.consumePurchase(billingClient, consumeParams).billingResult
            checkBillingResult(billingResult)
        } else {
            val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val billingResult = RemoteCalls.acknowledgePurchase(billingClient, ackParams)
            checkBillingResult(billingResult)
        }
    }

    /**
     * Same consume-or-acknowledge split as consumeOrAcknowledge, but the type comes from the
     * caller, and failures map through checkRenewResult.
     */
    private suspend fun settlePurchase(
        purchaseToken: String,
        isAutoRenewable: Boolean,
        orderId: String,
        productId: String
    ) {
        if (!isAutoRenewable) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val billingResult = RemoteCalls.consumePurchase(billingClient, consumeParams).billingResult
            checkRenewResult(billingResult, orderId, purchaseToken, productId)
        } else {
            val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            val billingResult = RemoteCalls.acknowledgePurchase(billingClient, ackParams)
            checkRenewResult(billingResult, orderId, purchaseToken, productId)
        }
    }

    /**
     * Opens the Play purchase sheet and suspends until the purchases listener reports. It returns
     * the reported purchase that contains this product, or null if none does.
     */
    private suspend fun launchBillingFlow(
        activity: Activity,
        productDetail: ProductDetails,
        orderId: String?,
        offerToken: String?
    ): Purchase? {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetail)
            if (productDetail.oneTimePurchaseOfferDetails != null) {
                productDetail.oneTimePurchaseOfferDetails?.offerToken?.let { setOfferToken(it) }
            }
            // An explicit offer token is applied after the one-time token, so it replaces that
            // token. A non-null empty token fails the require check with IllegalArgumentException.
            offerToken?.also {
                require(!TextUtils.isEmpty(it)) { "offerToken can not be empty" }
                setOfferToken(offerToken)
            }
        }.build()

        // For order id A1 this gives {"order_no":"A1"}, and the same string is set as both the
        // account id and the profile id of the flow. A null orderId is written as the text null.
        val orderIdJson = "{\"order_no\":\"$orderId\"}"
        val billingResult = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .setObfuscatedAccountId(orderIdJson)
                .setObfuscatedProfileId(orderIdJson)
                .setIsOfferPersonalized(true)
                .build()
        )
        // This result covers only opening the sheet. The outcome of the purchase itself comes
        // later through the listener.
        checkBillingResult(billingResult)
        // Waits for the purchases listener to report the outcome of the flow
        val (result, purchases) = CoroutineUtils.awaitFirst(purchaseResults)
        checkBillingResult(result)
        return purchases?.firstOrNull { it.products.contains(productDetail.productId) }
    }

    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Looks only at owned purchases of the product's own type. An acknowledged subscription for
     * the product means it is already owned, so ItemAlreadyOwnedException is thrown. An
     * unacknowledged one is returned so the caller can settle it without a new flow.
     */
    suspend fun findPurchaseForProduct(product: ProductDetails): Purchase? {
        val result = RemoteCalls.queryPurchases(
            billingClient,
            QueryPurchasesParams.newBuilder().setProductType(product.productType).build()
        )
        checkBillingResult(result.billingResult)
        val purchases = result.purchasesList

        if (product.productType == ProductType.SUBS) {
            val acked = purchases.any { it.isAcknowledged && it.products.contains(product.productId) }
            if (acked) throw ItemAlreadyOwnedException
            return purchases.firstOrNull { !it.isAcknowledged && it.products.contains(product.productId) }
        }
        // For one-time items, any owned purchase of the product is returned, whether acknowledged
        // or not.
        return purchases.firstOrNull { it.products.contains(product.productId) }
    }

    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        PurchaseRequiredException::class,
        PurchaseMissingException::class,
        PurchaseNotFoundException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Returns a bean with the auto-renew flag, order id, token and product id. Settling happens
     * only when forceStartNewTrade is true. Otherwise the purchase is left for the caller or for
     * consumeOrAcknowledge.
     */
    suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        orderIdFetcher: MembershipFetchLambda,
        membershipSaver: MembershipSaveLambda,
        forceStartNewTrade: Boolean,
        resultUploadRetryTime: Int,
        findOfferToken: ((List<ProductDetails.SubscriptionOfferDetails>?) -> String?)?
    ): GooglePurchaseBean  {
        if (!billingClient.isReady) connectBilling()
        val products = queryAllPurchases(productId)
        // queryAllPurchases returns details for both types, so the first one whose id matches is
        // used. If none matches, PurchaseNotFoundException is thrown.
        val selectedProduct = products.firstOrNull { it.productId == productId }
            ?: throw PurchaseNotFoundException
        var existingPurchase = findPurchaseForProduct(selectedProduct)
        // The order id fetch runs with up to three attempts, counted by CoroutineUtils.retry. It
        // happens after the ownership check, so an already-owned subscription throws before any
        // order id is requested.
        val orderId = CoroutineUtils.retry(3) { orderIdFetcher() }
        if (existingPurchase == null) {
            // Only subscriptions ask findOfferToken for a token, and a missing answer becomes an
            // empty string. One-time items pass null, so only the one-time token, if any, is set.
            val offerToken =
                if (selectedProduct.productType == BillingClient.ProductType.SUBS)
                    findOfferToken?.invoke(selectedProduct.subscriptionOfferDetails) ?: ""
                else null
            existingPurchase = launchBillingFlow(activity, selectedProduct, orderId, offerToken)
        }
        // Reached with null when the flow returned no purchase containing this product.
        val purchase = existingPurchase ?: throw PurchaseMissingException
        val purchaseToken = purchase.purchaseToken
        // The purchase counts as auto-renewable when its original JSON has an autoRenewing key,
        // whatever that key's value. JSON that cannot be parsed becomes PurchaseMissingException.
        val isAutoRenewable = try {
            JsonObject(purchase.originalJson).has("autoRenewing")
        } catch (_: Exception) {
            throw PurchaseMissingException
        }
        if (forceStartNewTrade) {
            settlePurchase(purchaseToken, isAutoRenewable, orderId, productId)
        }

        // The saver runs last, after the purchase has been settled, and its attempts are bounded
        // by resultUploadRetryTime.
        CoroutineUtils.retry(resultUploadRetryTime) { membershipSaver(orderId, purchaseToken, isAutoRenewable) }
        return GooglePurchaseBean(isAutoRenewable, orderId, purchaseToken, productId)

    }


    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        PurchaseRequiredException::class,
        PurchaseMissingException::class,
        PurchaseNotFoundException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Same steps as launchPurchaseFlow, except the caller supplies the offer token and the
     * purchase is always settled before it is saved. Nothing is returned.
     */
    suspend fun launchPurchaseAndNotify(
        activity: Activity,
        productId: String,
        orderIdFetcher: MembershipForceFetchLambda,
        membershipSaver: MembershipSaveLambda,
        offerToken:String?,
        resultUploadRetryTime: Int,
    ) {
        if (!billingClient.isReady) connectBilling()
        val products = queryAllPurchases(productId)
        val selectedProduct = products.firstOrNull { it.productId == productId }
            ?: throw PurchaseNotFoundException
        var existingPurchase = findPurchaseForProduct(selectedProduct)
        val orderId = CoroutineUtils.retry(3) { orderIdFetcher() }
        if (existingPurchase == null) {
            // A null offer token is passed as an empty string.
            existingPurchase = launchBillingFlow(activity, selectedProduct, orderId, offerToken?:"")
        }
        val purchase = existingPurchase ?: throw PurchaseMissingException
        val purchaseToken = purchase.purchaseToken
        val isAutoRenewable = try {
            JsonObject(purchase.originalJson).has("autoRenewing")
        } catch (_: Exception) {
            throw PurchaseMissingException
        }
        // Unlike launchPurchaseFlow, settling is unconditional here. A failed consume or
        // acknowledge throws PurchaseRequiredException before the saver runs.
        settlePurchase(purchaseToken, isAutoRenewable, orderId, productId)
        CoroutineUtils.retry(resultUploadRetryTime) { membershipSaver(orderId, purchaseToken, isAutoRenewable) }
    }

    @Throws(
        BillingUnavailableException::class,
        ItemAlreadyOwnedException::class,
        FeatureNotSupportedException::class,
        BillingErrorException::class,
        UserCancelledException::class
    )
    /**
     * Queries product details, not purchases: it sends the subscription query first and then the
     * one-time query, and joins the two lists. For a one-time product id the first list is usually
     * empty and the second holds the product. A failed subscription query throws before the
     * one-time query is sent.
     */
    suspend fun queryAllPurchases(productId: String): List<ProductDetails> {
        val subsResult = RemoteCalls.queryProductDetails(billingClient, productDetailsParams(productId, ProductType.SUBS))
        checkBillingResult(subsResult.billingResult)

        val inappResult = RemoteCalls.queryProductDetails(billingClient, productDetailsParams(productId, ProductType.INAPP))
        checkBillingResult(inappResult.billingResult)

        return (subsResult.productDetailsList ?: emptyList()) + (inappResult.productDetailsList ?: emptyList())
    }

    /**
     * Queries only the chosen type and returns the first matching detail. Any exception, including
     * a non-OK result from checkBillingResult, becomes null.
     */
    suspend fun queryFirstPurchase(productId: String, isSubs: Boolean): ProductDetails?{
        return try {
            val result = RemoteCalls.queryProductDetails(billingClient,productDetailsParams(productId, if (isSubs) ProductType.SUBS else ProductType.INAPP))
            checkBillingResult(result.billingResult)

            return result.productDetailsList?.firstOrNull()
        }catch (_: Exception){
            null
        }
    }

    // Returns the product type together with the owned purchase that has the given token
    suspend fun findSubscriptionPurchase(purchaseToken: String?): Pair<String, Purchase>? {
        // Subscriptions are searched first. A non-OK result is treated as no match instead of
        // throwing, so the search goes on to one-time purchases.
        val subsResult = RemoteCalls.queryPurchases(
            billingClient,
            QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()
        )
        if (subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            subsResult.purchasesList.find { it.purchaseToken == purchaseToken }?.let {
                return ProductType.SUBS to it
            }
        }

        val inappResult = RemoteCalls.queryPurchases(
            billingClient,
            QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
        )
        // Returns null when neither type has a purchase with this token, or when the one-time
        // query fails.
        return if (inappResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            inappResult.purchasesList.find { it.purchaseToken == purchaseToken }?.let {
                ProductType.INAPP to it
            }
        } else null
    }
}

// Play Billing 7 gives one-time offers no token of their own (their ProductDetailsParams need none).
private val ProductDetails.OneTimePurchaseOfferDetails.offerToken: String? get() = null
