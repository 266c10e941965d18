package app.membership

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.ellerix.membership.api.bean.GooglePurchaseBean
import com.ellerix.membership.api.bean.SKUBean
import com.ellerix.membership.repository.ConfirmGooglePurchaseResult

import java.io.Closeable
import java.math.BigDecimal
import java.util.Currency

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import analytics.PurchaseTracker
import com.facebook.appevents.AppEventsLogger

import app.voice2.AppContext

import app.billing2.ProductDetailsWrapper

import app.util.CoroutineUtils.channelTrackUtil

import errors.GrantException
import errors.IcartConfirmException
import errors.OrderCheckException
import errors.OrderConfirmException
import errors.OrderPendingException
import errors.OrderStateException
import errors.PaymentPendingException
import errors.UnconfirmedOrderException
import errors.UserCancelException

import membership.Membership


class PurchaseManager(viewModel: ViewModel?) : Closeable {

    /**
     * Looked up from the membership module on every access rather than held in a field, so each
     * call goes through whatever billing client the payment repository holds at that moment.
     */
    val store get() = Membership.module().paymentRepository.billingClient

    init {
        // With a null view model nothing is registered; otherwise the view model calls close when
        // it is cleared.
        viewModel?.addCloseable(this)
    }

    /**
     * Runs in two phases: an optional Google state check, then up to three confirmation attempts
     * with the payment repository. It returns normally only on a successful confirmation; every
     * other outcome ends in an exception that finishPurchase maps to a result.
     */
    suspend fun confirmPurchase(googlePurchase: GooglePurchaseBean, check: Boolean, confirmTimes: Int) {
        if (!check) {
            // Ask Google for the state of the purchase token first
            var isSuccess = false
            // Each query whose state is neither final nor pending waits 11 seconds, including the
            // last one. With confirmTimes of 2, that is up to two queries and about 22 seconds
            // before UnverifiedPurchaseException. A confirmTimes of zero or less skips the loop
            // and throws at once.
            for (i in 0 until confirmTimes) {
                // A missing purchase or a null state falls through to the wait branch, just like
                // an unrecognised state.
                val status = store.findSubscriptionPurchase(googlePurchase.googleToken)?.second?.purchaseState
                if (status == 1 || status == 4) {
                    isSuccess = true
                    break
                } else if (status == 3) {
                    throw PurchasePendingException
                } else {
                    delay(11 * 1000L)
                }
            }
            if (!isSuccess) {
                throw UnverifiedPurchaseException
            }
        }
        var lastError: Exception? = null
        // Exceptions thrown inside the when, including ConfirmPendingException, are caught below
        // and become lastError. So a pending or failed confirmation is retried, and only the third
        // failure reaches the caller.
        for (i in 0 until 3) {
            try {
                val result = Membership.module().paymentRepository.confirmGooglePurchase(googlePurchase)
                when (result) {
                    is ConfirmGooglePurchaseResult.Success -> {
                        return
                    }
                    is ConfirmGooglePurchaseResult.Pending -> {
                        if (i < 19) {
                            delay(500L)
                        }
                        throw ConfirmPendingException
                    }
                    else -> throw IcartConfirmException("confirm iCart order failed")
                }
            } catch (e: Exception) {
                // A failed attempt is retried; the last failure is passed on to the caller
                lastError = e
            }
        }
        // The fallback exception is used only if lastError is still null after all three attempts.
        throw lastError ?: IcartConfirmException("confirm iCart order failed")
    }

    /**
     * Tracks checkout, pays by SKU, then tracks the purchase and logs it with the Facebook SDK. It
     * folds every outcome into a PurchaseResult code or a PendingPurchase. Note that the token and
     * from parameters play no part in the payment itself.
     */
    suspend fun verifyPurchase(token: String, skuBean: SKUBean, flow: String, from: String): Any {
        try {
            val order = loadOrder(skuBean.skuID)
            if (order != null) {
                // Converts micros to units, for example 4990000 becomes 4.99. A missing amount is
                // tracked as 0.0.
                val price = order.getPriceAmountMicros()?.let { it / 1E6 } ?: 0.0
                PurchaseTracker.trackCheckout(
                    order.getPriceCurrencyCode() ?: "",
                    price,
                    order.value.name,
                    skuBean.skuID
                )
            }
            val bean = Membership.module().paymentRepository.payBySku(
                skuBean,
                { },
                flow,
                flow
            )
            if (order != null) {
                val price = order.getPriceAmountMicros()?.let { it / 1E6 } ?: 0.0
                PurchaseTracker.trackPurchase(
                    (bean as? GooglePurchaseBean)?.orderNo ?: "",
                    order.getPriceCurrencyCode() ?: "",
                    price,
                    price,
                    order.value.name,
                    order.value.subscriptionOfferDetails?.firstOrNull()?.basePlanId ?: ""
                )
            }
            val price = order?.getPriceAmountMicros()?.let { it / 1E6 } ?: 0.0
            val currencyCode = order?.getPriceCurrencyCode()
            // Currency.getInstance rejects unknown codes with IllegalArgumentException. That
            // exception and a NullPointerException are swallowed here, so a logging failure never
            // changes the purchase result.
            if (!currencyCode.isNullOrBlank()) {
                try {
                    val currency = Currency.getInstance(currencyCode)
                    val logger = AppEventsLogger.newLogger(AppContext.get())
                    val amount = BigDecimal(price)
                    val bundle = Bundle()
                    bundle.putString("product_name", "MelvaRia Android")
                    bundle.putString("subscription_type", order?.value?.name)
                    logger.logPurchase(amount, currency, bundle)
                } catch (e: IllegalArgumentException) {
                } catch (e: NullPointerException) {
                }
            }
            return PurchaseResult(0)
        } catch (e: UnconfirmedOrderException) {
            // The repository reports a purchase that it could not confirm. It is handed back
            // unverified so that finishPurchase first rechecks its state with Google.
            return PendingPurchase(token, false, skuBean, e.purchase)
        } catch (e: Exception) {
            return PurchaseResult(
                when (e) {
                    is GrantException -> 1
                    is PaymentPendingException, is OrderPendingException -> 2
                    is OrderConfirmException, is OrderStateException, is OrderCheckException -> 3
                    is UserCancelException -> 18
                    else -> 11
                }
            )
        }
    }

    /**
     * Runs the purchase query on the IO dispatcher and wraps only the first match. The result is
     * null when nothing matches.
     */
    suspend fun loadOrder(skuId: String): ProductDetailsWrapper? = withContext(Dispatchers.IO) {
        store.queryAllPurchases(skuId).firstOrNull()?.let { ProductDetailsWrapper(it) }
    }

    /**
     * Checks billing support and the stored user token before any payment. These early failures
     * return codes 5, 4 and 6 respectively.
     */
    suspend fun submitPurchase(skuBean: SKUBean, channel: PayChannel, from: String): Any {
        if (!Membership.isBillingSupported()) {
            return PurchaseResult(5)
        }
        val (status, token) = coroutineScope {
            // runCatching turns a throwing user load into status false (code 4). A user without a
            // token yields status true with a null token (code 6).
            runCatching { Membership.module().localDataSource.loadUser()?.token }.let { it.isSuccess to it.getOrNull() }
        }
        if (!status) {
            return PurchaseResult(4)
        }

        if (token.isNullOrEmpty()) {
            return PurchaseResult(6)
        }

        // The first two channels pay through Google Play
        val payWithGoogle = when (channel.ordinal) {
            0, 1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
        val flowFrom = channelTrackUtil.getFlowFrom()
        if (payWithGoogle) {
            return verifyPurchase(token, skuBean, flowFrom, from)
        }
        return try {
            // On this path the flow value from channelTrackUtil is passed twice, as in
            // verifyPurchase.
            Membership.module().paymentRepository.createOrderForSku(skuBean, flowFrom, flowFrom)
            PurchaseResult(0)
        } catch (e: GrantException) {
            PurchaseResult(7)
        } catch (e: Exception) {
            PurchaseResult(11)
        }
    }

    override fun close() {
    }

    /**
     * Returns either a PurchaseResult or a PendingPurchase that the caller can pass back in to try
     * again.
     */
    suspend fun finishPurchase(pending: PendingPurchase): Any {
        return try {
            // Only two Google state queries are made here, so a still-unsettled purchase gives up
            // after about 22 seconds.
            confirmPurchase(pending.purchase, pending.verified, 2)
            PurchaseResult(0)
        } catch (e: PurchasePendingException) {
            PurchaseResult(1)
        } catch (e: ConfirmPendingException) {
            // Clearing verified makes the next attempt query Google again before confirming.
            pending.copy(verified = false)
        } catch (e: UnverifiedPurchaseException) {
            // Returned unchanged; verified is already false on this path, because the Google check
            // only runs when verified is false.
            pending
        } catch (e: IcartConfirmException) {
            // Marking the purchase verified lets the next attempt skip the Google check and go
            // straight to confirmation.
            pending.copy(verified = true)
        } catch (e: Exception) {
            PurchaseResult(4)
        }
    }
}
