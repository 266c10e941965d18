package com.melvaria.android.purchase

import api.BackEndForTests
import app.account2.AccountManager
import app.purchase2.WelfareUIBean
import com.android.billingclient.api.PlayBillingStandIn
import com.ellerix.membership.api.bean.SKUBean
import com.melvaria.android.user.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The welfare offer page (J51): its package comes from the account's offer record; a buy ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest {
    private fun await(done: () -> Boolean) = assertTrue(api.awaitMain(10, done))

    @Test
    fun theOfferedPackageCanBeBoughtAndTheBuyEndsUnpaid() {
        BackEndForTests.start()
        PlayBillingStandIn.reset()
        val page = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // No package yet: the buy button is off.
        assertFalse(page.binding.btnBuy.isEnabled)
        val sku = SKUBean("w1", "Welcome pack", "", "", "", 0, "", 0, emptyList(), null, null, null)
        runBlocking { AccountManager.userFlow.emit(WelfareUIBean("w1", 500, 1000, "$0.99", "500 + 1,000", sku)) }
        await { page.binding.btnBuy.isEnabled }
        assertEquals("$0.99", page.binding.tvBuyPrice.text.toString())
        assertTrue(page.binding.tvDescription.text.toString().contains("500"))
        page.binding.btnBuy.performClick()
        // Google Play cannot bill here, so the page asks the user to sign in; nothing is bought.
        await { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(PlayBillingStandIn.ownedInapp.isEmpty())
        runBlocking { AccountManager.userFlow.emit(null) }
    }
}
