package com.melvaria.android.purchase

import api.BackEndForTests
import app.account2.AccountManager
import app.purchase2.WelfareUIBean
import com.android.billingclient.api.PlayBillingStandIn
import com.ellerix.membership.api.bean.BuyBean
import com.ellerix.membership.api.bean.SKUBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The welfare offer page: its package comes from the account's offer record; a signed-in buy ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest {
    private fun await(done: () -> Boolean) = assertTrue(api.awaitMain(10, done))

    @Test
    fun theOfferedPackageCanBeBoughtAndTheBuyEndsUnpaid() {
        BackEndForTests.start()
        PlayBillingStandIn.reset()
        // Signed up without the sign-up event (a main screen left by an earlier test would offer its package), then in.
        val password = app.utils.NetUtils.encryptPassword("secret12")
        api.offMain { AccountManager.registerAccount("wil@example.org", password, "Wil"); AccountManager.loginWithPassword("wil@example.org", password) }
        // An earlier sign-up of this run may have left its offer.
        runBlocking { AccountManager.userFlow.emit(null) }
        val page = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // No package yet: the buy button is off.
        assertFalse(page.binding.btnBuy.isEnabled)
        val sku = SKUBean("w1", "Welcome pack", "", "", "", 0, "", 0, listOf(BuyBean("w1", "", "", "", "", "", "", null, null)), null, null, null)
        runBlocking { AccountManager.userFlow.emit(WelfareUIBean("w1", 500, 1000, "$0.99", "500 + 1,000", sku)) }
        await { page.binding.btnBuy.isEnabled }
        assertEquals("$0.99", page.binding.tvBuyPrice.text.toString())
        assertTrue(page.binding.tvDescription.text.toString().contains("500"))
        page.binding.btnBuy.performClick()
        // The buy goes through Play billing, whose stand-in offers nothing: the page's own failure message, nothing bought.
        await { ShadowToast.getTextOfLatestToast() == page.getString(com.melvaria.common.R.string.error_network) }
        assertTrue(PlayBillingStandIn.ownedInapp.isEmpty())
        assertFalse(AccountManager.currentAccount()!!.isVip)
        runBlocking { AccountManager.userFlow.emit(null) }
    }
}
