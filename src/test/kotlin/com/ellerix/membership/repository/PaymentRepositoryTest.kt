package com.ellerix.membership.repository

import android.app.Activity
import api.BackEndForTests
import app.billing.exceptions.PurchaseNotFoundException
import app.billing.exceptions.UserCancelledException
import app.membership.work.MembershipFetchLambda
import app.membership.work.MembershipSaveLambda
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import errors.ApiException
import errors.NoPermissionException
import kotlinx.coroutines.runBlocking
import membership.GPrefixFunction
import membership.MembershipClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A Google Play purchase through the app's order path, with the unpaid billing stand-in and back end. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    private val sku = "6008773"
    private val product = """{"productId":"g$sku","type":"inapp","title":"Pack","name":"Pack","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}"""
    private lateinit var repo: PaymentRepository
    private lateinit var activity: Activity

    @Before
    fun signIn() = runBlocking {
        BackEndForTests.start()
        PlayBillingStandIn.reset()
        val client = MembershipClient(RuntimeEnvironment.getApplication(), "YOUR_PRODUCT_ID", "https://accountapi.example", GPrefixFunction, { _, sink -> sink.complete("") }, {}, "")
        // An account the back end knows: a token it does not know is a lost login, which the client clears.
        val email = "pay${System.nanoTime()}@example.org"
        val form = FormBody.Builder().add("email", email).add("password", "secret12").build()
        OkHttpClient().newCall(Request.Builder().url(BackEndForTests.backEnd.baseUrl() + "/account/register").post(form).build()).execute().close()
        assertTrue(client.userSession.login(email, "secret12").isSuccess)
        repo = client.paymentRepository
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private suspend fun buy() = repo.billingClient.launchPurchaseFlow(
        activity, "g$sku", MembershipFetchLambda(repo, "200053", null, null, sku, null, null, false),
        MembershipSaveLambda(repo, sku, true), true, 1, null
    )

    private fun failure(block: suspend () -> Any?): Throwable =
        runCatching { runBlocking { block() } }.exceptionOrNull() ?: throw AssertionError("no failure")

    @Test
    fun anUnpaidFlowGrantsNothingAndAPaidOneStillNeedsTheServersConfirmation() {
        // Play offers nothing: no order, no flow.
        assertSame(PurchaseNotFoundException, failure { buy() })
        // The product is offered but the user does not pay: the flow ends cancelled, nothing is owned.
        PlayBillingStandIn.products.add(PlayBillingStandIn.product(product))
        assertSame(UserCancelledException, failure { buy() })
        assertTrue(PlayBillingStandIn.ownedInapp.isEmpty())
        // The test's own purchase: Google pays, the purchase is consumed, the order is sent for confirmation,
        // and the back end (nothing is paid there) does not confirm it.
        PlayBillingStandIn.nextPurchase = Purchase("""{"orderId":"GPA.1","productId":"g$sku","purchaseToken":"tok-1","purchaseState":1,"acknowledged":false}""", "")
        val refused = failure { buy() }
        assertTrue(refused is ApiException)
        assertEquals("status = 0", refused.message)
        assertTrue(PlayBillingStandIn.ownedInapp.isEmpty())
    }

    @Test
    fun anOrderTheServerNeverConfirmedGivesNoPermission() {
        assertSame(NoPermissionException, failure { repo.checkPurchasePermission(sku, null, null, System.currentTimeMillis(), 0, true) })
    }
}
