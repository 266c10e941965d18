/*
 * Robolectric tests of the pages MainActivity starts on its own. startMain sets up the back end,
 * billing, an ANDROID_ID and the privacy flags, then builds the activity. started pulls the
 * intents that activity launched until one of the wanted class turns up, then builds that activity
 * from it. The tests drive the page the main screen opened: the flyer page at start, the wait for
 * the privacy terms, and the welfare page after a sign-up through LoginActivity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import api.BackEndForTests
import app.account2.AccountManager
import app.account2.Analytics
import app.purchase.RegionGate
import com.android.billingclient.api.PlayBillingStandIn
import com.melvaria.android.purchase.WelfareActivity
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.user.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import purchase.ui.PurchaseFlyerFragment
import java.util.concurrent.TimeUnit

/** The offers the main screen makes by itself: the start-up flyer page and the welfare page after a sign-up. */
@RunWith(RobolectricTestRunner::class)
class StartOffersTest {
    private fun await(done: () -> Boolean) = assertTrue(api.awaitMain(10, done))

    /** MainActivity once the privacy terms are agreed (the device has an ANDROID_ID, as a phone has). */
    private fun startMain(agreed: Boolean = true): MainActivity {
        BackEndForTests.start()
        // Reset so billing state from an earlier test does not carry over.
        PlayBillingStandIn.reset()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d4c3b2a1f0e9d8c")
        // Committed synchronously before the activity is built, so MainActivity sees these flags
        // when it is created.
        Analytics.getInstance().accountPreference().apply { putBoolean("BOOL_AGREE_PRIVACY", agreed); putBoolean("BOOL_AGREE_PRIVACY_86", false); commit() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The next activity [from] started whose class is [type], built from its intent. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // Intents of any other class are taken off the queue and dropped. An empty queue returns
        // false, so await keeps idling; a match ends the loop with true.
        await { while (intent?.component?.className != type.name) intent = shadowOf(from).nextStartedActivity ?: return@await false; true }
        // Built from the recorded intent, the new activity gets the same extras the main screen
        // sent.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theStartUpFlyerPageListsItsPackageAndSettles() {
        val page = started(startMain(), PurchaseActivity::class.java)
        var flyer: PurchaseFlyerFragment? = null
        // Polls until the fragment is attached and its adapter holds the loaded SKUs.
        await { flyer = page.supportFragmentManager.fragments.filterIsInstance<PurchaseFlyerFragment>().firstOrNull(); flyer?.adapter?.skus != null }
        assertEquals(listOf("year"), flyer!!.adapter.skus!!.map { it.sku.skuInfo.id })
        // A layout pass that changes nothing asks for no other.
        repeat(3) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        // After three idle steps of one second each, no view may still be asking for layout.
        assertFalse(page.window.decorView.isLayoutRequested)
    }

    @Test
    fun theFlyerPageWaitsUntilThePrivacyTermsAreAgreed() {
        val main = startMain(agreed = false)
        var privacy: app.dialog.PrivacyDialog? = null
        await { privacy = main.supportFragmentManager.fragments.filterIsInstance<app.dialog.PrivacyDialog>().firstOrNull(); privacy?.dialog?.isShowing == true }
        // Another fragment of the main screen comes and goes meanwhile.
        val other = androidx.fragment.app.Fragment()
        // commitNow runs the added and removed fragment's lifecycle at once. The check below then
        // shows that this alone does not start the purchase page.
        main.supportFragmentManager.beginTransaction().add(other, "other").commitNow()
        main.supportFragmentManager.beginTransaction().remove(other).commitNow()
        ShadowLooper.idleMainLooper()
        // Drains every started intent; none may be the purchase page while the privacy dialog is
        // unanswered.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == PurchaseActivity::class.java.name })
        privacy!!.binding.tvAgree.performClick()
        // Agreeing must start the purchase page within the 10 seconds await allows, or the test
        // fails.
        started(main, PurchaseActivity::class.java)
    }

    @Test
    fun aNewSignUpIsOfferedTheWelfarePackage() {
        val main = startMain()
        // The sign-up starts only once RegionGate's register flow holds a value.
        await { RegionGate.registerFlow.value != null }
        // With isLogin false, the screen is filled in with a confirm password and a name, as for a
        // sign-up.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("isLogin", false)).setup().get()
        login.binding.etEmail.setText("wes@example.org")
        login.binding.etPwd.setText("secret12")
        login.binding.etPwdConfirm.setText("secret12")
        login.binding.etName.setText("Wes")
        login.binding.btnLogin.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.melvaria.android.user.dialog.AgreePrivacyDialog).binding.btnAgree.performClick()
        await { login.isFinishing && AccountManager.currentAccount() != null }
        // The welfare page is looked for among the intents the main activity started, not the
        // login screen.
        val welfare = started(main, WelfareActivity::class.java)
        await { welfare.binding.btnBuy.isEnabled }
        // The recommendation's 10,000 coins with its package's 50,000 characters, at the configured price (Play offers none here).
        assertTrue(welfare.binding.tvDescription.text.toString().contains("10000"))
        assertEquals("10,000 + 50,000", welfare.binding.tvBuyContent.text.toString())
        assertEquals("--", welfare.binding.tvBuyPrice.text.toString())
    }
}
