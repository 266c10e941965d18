/*
 * Opens MainActivity under Robolectric with BackEndForTests running and drives the Mine tab by
 * clicking its views. It checks the intents the tab starts, the screens built from them and the
 * account state in AccountManager. mineTab waits for the start to seed the Context table before it
 * signs anyone in, then selects the fourth tab and waits for MineFragment's view. Work runs on
 * background threads as well as the main looper, so every wait goes through await, which advances
 * the looper and sleeps in turns. Accounts and rows stay in the database between tests, so counts
 * are read rather than assumed.
 */
package app.ui

import android.app.Activity
import api.BackEndForTests
import app.account.ui.UserInfoFragment
import app.account2.AccountManager
import app.utils.NetUtils
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import com.melvaria.android.ui.feedback.FeedbackActivity
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.android.user.activity.UserInfoActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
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
import org.robolectric.shadows.ShadowToast
import purchase.ui.PurchaseFragment
import java.util.concurrent.TimeUnit

/** The Mine tab (fourth tab of the main screen) and the screens it opens, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Started as a field, so each test instance has its back end running before mineTab builds the
     * activity.
     */
    private val backEnd = BackEndForTests.start()

    /**
     * Polls for up to 10 s of real time. Each round advances the main looper's clock by 1 s and
     * sleeps 50 ms so background threads can finish. The final assert fails the test on a timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    /** MainActivity on its fourth tab; [user] (if given) signed up and signed in once the start has seeded the database. */
    private fun mineTab(user: String? = null): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The Context row that keeps the signed-in user is seeded at start, off the main thread.
        await { runBlocking { MelvaRiaDB.contextDao().count() } > 0 }
        // Registration runs off the main thread, and only after the Context row is there.
        if (user != null) api.offMain { AccountManager.registerAndLogin("$user@example.org", NetUtils.encryptPassword("secret12"), user) }
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        tabs.binding.indicator.getTabAt(3)!!.select()
        var mine: MineFragment? = null
        // MineFragment is looked up in the tabs fragment's child fragment manager, and the wait
        // ends once its view exists.
        await { mine = tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull(); mine?.view != null }
        return activity to mine!!
    }

    /** Starts the activity [from] started last, of [type]. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees each
        // started activity once.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        // Building from the started intent gives the new activity the extras the Mine tab put in.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Names the started screen as its short class name plus its USER_ACTION_KEY extra, or -1 when
     * that extra is absent; for example, ".ui.feedback.FeedbackActivity:-1". Like follow, it
     * consumes the intent.
     */
    private fun pageOf(activity: Activity) = shadowOf(activity).nextStartedActivity.let { it.component!!.shortClassName + ":" + it.getIntExtra("USER_ACTION_KEY", -1) }

    @Test
    fun theMenuRowsOpenTheirPages() {
        val (activity, mine) = mineTab()
        // Each row is paired with the USER_ACTION_KEY value its click must send to
        // UserInfoActivity.
        val rows = listOf(mine.vb.tvMonoFileNum to 6, mine.vb.tvMultiFileNum to 7, mine.vb.llPcVersion to 11, mine.vb.llFaq to 12, mine.vb.llAbout to 8)
        for ((row, page) in rows) {
            row.performClick()
            assertEquals(".user.activity.UserInfoActivity:$page", pageOf(activity))
        }
        mine.vb.llFeedback.performClick()
        assertEquals(".ui.feedback.FeedbackActivity:-1", pageOf(activity))
        mine.vb.llUpdate.performClick()
        // The update row starts a market: URI carrying the app's own package name.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The count shown is the stored records' (earlier tests of this run may have left some).
        val stored = com.melvaria.common.reposity.db.MelvaRiaDB.database().openHelper.readableDatabase
            .query("SELECT Count(DownloadFile.id) FROM DownloadFile JOIN HistoryAudioConfig ON HistoryAudioConfig.fileId = DownloadFile.id")
            .use { it.moveToFirst(); it.getInt(0) }
        // The view shows the joined count as a plain number.
        assertEquals(stored.toString(), mine.vb.tvMonoFileNum.text.toString())
    }

    @Test
    fun theFaqPageListsItsQuestions() {
        val (activity, mine) = mineTab()
        mine.vb.llFaq.performClick()
        val page = follow(activity, UserInfoActivity::class.java)
        var faq: app.account.ui.FaqFragment? = null
        await { faq = page.supportFragmentManager.fragments.filterIsInstance<app.account.ui.FaqFragment>().firstOrNull(); faq?.view != null }
        // The page is ready once the list has bound its first row.
        await { faq!!.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun signingInFromTheNameLineTurnsItIntoTheProfileLink() {
        val (activity, mine) = mineTab()
        await { mine.vb.tvName.text.isNotEmpty() }
        val signedOut = mine.vb.tvName.text.toString()
        // The account is created and then signed out, so the login below has an existing account
        // to sign in to.
        api.offMain { AccountManager.registerAndLogin("ina@example.org", NetUtils.encryptPassword("secret12"), "Ina"); AccountManager.logout() }
        // Waits until the name line is back to its signed-out text.
        await { AccountManager.currentAccount() == null && mine.vb.tvName.text.toString() == signedOut }
        mine.vb.tvName.performClick()
        val login = follow(activity, LoginActivity::class.java)
        // Clicking the name while signed out opens the login screen with isLogin set.
        assertTrue(login.intent.getBooleanExtra("isLogin", false))
        login.binding.etEmail.setText("ina@example.org")
        login.binding.etPwd.setText("secret12")
        login.binding.btnLogin.performClick()
        // The login screen finishes once the account is signed in.
        await { login.isFinishing && AccountManager.currentAccount()?.accountEmail == "ina@example.org" }
        await { mine.vb.tvName.text.toString() == AccountManager.currentAccount()!!.name }
        mine.vb.tvName.performClick()
        // Once signed in, the same line opens UserInfoActivity with action 2.
        assertEquals(".user.activity.UserInfoActivity:2", pageOf(activity))
    }

    @Test
    fun loggingOutOnTheProfilePageSignsOutAndTheMineTabAsksToSignIn() {
        val (activity, mine) = mineTab("Ulla")
        await { AccountManager.currentAccount() != null }
        mine.vb.ivAvatar.performClick()
        val page = follow(activity, UserInfoActivity::class.java)
        var profile: UserInfoFragment? = null
        await { profile = page.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().firstOrNull(); profile?.view != null }
        profile!!.binding.btnLogout.performClick()
        // Logging out both clears the account and finishes the profile page.
        await { AccountManager.currentAccount() == null && page.isFinishing }
        await { mine.vb.tvName.text.contains(activity.getString(com.melvaria.android.R.string.mine_no_login_p1)) }
        mine.vb.tvName.performClick()
        // This time the click starts LoginActivity without a USER_ACTION_KEY.
        assertEquals(".user.activity.LoginActivity:-1", pageOf(activity))
    }

    @Test
    fun feedbackFromTheMineTabIsSentWithTheAccountEmail() {
        val (activity, mine) = mineTab("Fen")
        mine.vb.llFeedback.performClick()
        val feedback = follow(activity, FeedbackActivity::class.java)
        assertEquals("fen@example.org", feedback.binding.edtEmail.text.toString())
        feedback.binding.edtContent.setText("A calmer voice, please.")
        feedback.binding.btnSubmit.performClick()
        await { feedback.binding.groupSuccess.visibility == android.view.View.VISIBLE }
        val sent = backEnd.feedback.last()
        // The back end keeps each sent form. The typed text is the box_content of the answer in
        // the second element of the data array.
        assertEquals("A calmer voice, please.", sent.getJSONArray("data").getJSONObject(1).getJSONObject("answer").getString("box_content"))
    }

    @Test
    fun theCoinCardOpensThePurchasePageWhereABuyEndsUnpaid() {
        val (activity, mine) = mineTab("Pat")
        await { AccountManager.currentAccount() != null }
        // The packages are the ones the start stored from asset app_configfiles.json (the test stores none).
        mine.vb.cardCoin.performClick()
        val purchase = follow(activity, PurchaseActivity::class.java)
        var page: PurchaseFragment? = null
        await { page = purchase.supportFragmentManager.fragments.filterIsInstance<PurchaseFragment>().firstOrNull(); page?.productAdapter?.items != null }
        val tabs = page!!.getBinding().tabPurchaseMethods
        // The tab titles come from the page config stored at start.
        assertEquals(listOf("Month", "Year"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab, Month, lists only the month package.
        assertEquals(listOf("month"), page!!.productAdapter.items!!.map { it.skuInfo.id })
        tabs.getTabAt(1)!!.select()
        await { page!!.productAdapter.items!!.map { it.skuInfo.id } == listOf("year") }
        page!!.getBinding().btnBuy.performClick()
        // The buy goes through Play billing (its stand-in offers nothing) and ends in the page's own failure message.
        await { ShadowToast.getTextOfLatestToast() == activity.getString(com.melvaria.android.purchase.R.string.purchase_failed) }
        // After the failed buy, nothing is owned and the account is still not VIP.
        assertTrue(com.android.billingclient.api.PlayBillingStandIn.ownedInapp.isEmpty())
        assertFalse(AccountManager.currentAccount()!!.isVip)
    }

    @Test
    fun aMembersCoinCardOpensTheAddOnDialogWithItsTwoTabsOfPackages() {
        val (activity, mine) = mineTab("Vic")
        await { AccountManager.currentAccount() != null }
        // The back end marks the account as a member, and isLoginSuccess refreshes the local
        // account so that isVip turns true.
        backEnd.makeMember("vic@example.org")
        api.offMain { AccountManager.isLoginSuccess() }
        await { AccountManager.currentAccount()?.isVip == true }
        mine.vb.cardCoin.performClick()
        var dialog: purchase.ui.ValueAddedDialog? = null
        // For a member, the card opens ValueAddedDialog on the same activity instead of starting
        // PurchaseActivity. The dialog is ready once its adapter has one item.
        await { dialog = activity.supportFragmentManager.fragments.filterIsInstance<purchase.ui.ValueAddedDialog>().firstOrNull(); dialog?.skuAdapter?.itemCount == 1 }
        val tabs = dialog!!.binding.tabValueAddedSelection
        assertEquals(2, tabs.tabCount)
        val shown = { dialog!!.skuAdapter.selectedItem()?.skuInfo?.id }
        // The first tab selects the characters package and the second the clone package.
        await { shown() == "characters" }
        tabs.getTabAt(1)!!.select()
        await { shown() == "clone" }
    }

    @Test
    fun aCheckInAddsItsRewardWhichTheSyncKeepsAndASecondOneIsRefused() {
        val (_, mine) = mineTab("Cay")
        // A newly registered account shows 1,000 characters.
        await { mine.vb.tvCharacters.text.toString() == "1,000" }
        mine.vb.llCheckIn.performClick()
        // The stand-in's 10 coins are 100 characters, on the page and after the sync that follows.
        await { mine.vb.tvCharacters.text.toString() == "1,100" && AccountManager.currentAccount()?.characters == 1100L }
        // Three more seconds of looper time give later updates the chance to land, and the count
        // must not fall back.
        repeat(3) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals("1,100", mine.vb.tvCharacters.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the click debounce
        mine.vb.llCheckIn.performClick()
        // A second check-in is refused with the already_check_in toast.
        await { ShadowToast.getTextOfLatestToast() == mine.getString(com.melvaria.android.user.R.string.already_check_in) }
    }
}
