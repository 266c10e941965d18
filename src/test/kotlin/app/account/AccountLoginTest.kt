/*
 * Drives the account and feedback features end to end on Robolectric. View models, continuations,
 * actions and activities call AccountManager, which talks to the shared in-process BackEnd. Each
 * test then waits on the main looper until the stored account or the UI state matches. Each test
 * seeds the Context row that holds the signed-in user. Afterwards it clears the device-account
 * properties so one test's Google or Facebook account cannot sign in during another. Codes the
 * server would mail, for password reset and account deletion, are read back through
 * backEnd.lastCode.
 */
package app.account

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.viewModelScope
import api.BackEndForTests
import api.awaitMain
import app.account.ui.InviteFriendFragment
import app.account2.AccountManager
import app.account2.Analytics
import app.chat.ChatViewModel
import app.chat.FeedbackSubmitter
import app.utils.NetUtils
import app.voice2.CommonUtils
import com.melvaria.android.user.activity.BindAccountActivity
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.android.user.activity.UserInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.FacebookAccountProvider
import stubs.GoogleAccountProvider

/**
 * Accounts (login screen, its view model, reset password, Google sign-in through Credential Manager with the device's
 * account from stubs.GoogleAccountProvider, Facebook's login with stubs.FacebookAccountProvider, binding it to an e-mail
 * account, the invite page) and feedback, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoginTest {
    /**
     * Started when the test object is built, so the host property is set before setUp and before
     * any app code makes a client. The server and its accounts live for the whole JVM, so accounts
     * made by one test remain for later ones.
     */
    private val backEnd = BackEndForTests.start()

    @Before
    fun setUp() {
        // Both global context holders get this test's application, which Robolectric makes anew
        // for each test.
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        // The Context row 0 that DatabaseSeeder (not built yet) makes at startup: the signed-in user is kept there.
        com.melvaria.common.reposity.db.MelvaRiaDB.getInstance().openHelper.writableDatabase
            .execSQL("INSERT OR IGNORE INTO Context (id, userAccount, userToken, guestToken) VALUES (0, 'default', '', '')")
    }

    @After
    fun noAccount() {
        // signIn stores the device account in these properties, and clearing them keeps it from
        // leaking into the next test.
        System.clearProperty(GoogleAccountProvider.ACCOUNT)
        System.clearProperty(FacebookAccountProvider.ACCOUNT)
    }

    /** Runs the main looper until [done] holds (the account state follows the database a moment later). */
    private fun await(done: () -> Boolean) {
        // Twenty seconds at most. The final assert fails the test if the condition never held.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs the main looper's queued work, where the account state's updates arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * Null while nobody is signed in. The tests wait on it to see a login or logout take effect.
     */
    private fun email() = AccountManager.currentAccount()?.accountEmail

    @Test
    fun registerLogOutAndLogInWithThePassword() {
        val vm = AuthViewModel()
        // The e-mail is valid, the passwords match and the terms are agreed, so the request
        // reaches the server.
        vm.register("ann@example.org", "secret12", "secret12", "Ann", true)
        // TipMessage is compared by value. The test waits for both the UI event and the stored
        // account.
        await { vm.uiEvents.value == TipMessage(513, 0) && email() == "ann@example.org" }
        runBlocking { AccountManager.logout() }
        await { email() == null }

        runBlocking { EmailLoginContinuation(vm, "wrong123", "ann@example.org", false).execute() }
        // Unlike the register calls, the continuation is awaited in runBlocking, so the tip can be
        // read at once.
        assertEquals(TipMessage(528, com.melvaria.android.user.R.string.tip_pwd_error_on_login), vm.uiEvents.value)
        runBlocking { EmailLoginContinuation(vm, "secret12", "ann@example.org", true).execute() }
        await { vm.uiEvents.value == TipMessage(512, 0) && email() == "ann@example.org" }
        // The pair kept after the successful login holds the password as typed, not the encrypted
        // form.
        assertEquals("ann@example.org" to "secret12", AccountManager.getLastAccount())
        // Registering an e-mail that now has an account must end with the existing-e-mail tip.
        vm.register("ann@example.org", "secret12", "secret12", "Ann", true)
        await { vm.uiEvents.value == TipMessage(272, com.melvaria.common.R.string.tip_email_exists) }
    }

    @Test
    fun theVisitorIsSignedUpOnceAndSignedInAfterwards() {
        // first is 0 on success. Logging out in between makes the second call sign the same
        // visitor in.
        assertEquals(0, runBlocking { AccountManager.loginVisitor() }.first)
        await { email() == voice.DefaultUserProvider.getEmail() }
        runBlocking { AccountManager.logout() }
        await { email() == null }
        // A second sign-up of the same visitor would be refused (406): this one signs in.
        assertEquals(0, runBlocking { AccountManager.loginVisitor() }.first)
        await { email() == voice.DefaultUserProvider.getEmail() }
    }

    @Test
    fun registrationRulesStopBadInputBeforeTheServer() {
        val vm = AuthViewModel()
        // Each bad input gets its own tip type and no request is made: a malformed e-mail, a short
        // password, a mismatched confirmation, then terms not agreed. The event is read at once
        // because these checks finish without waiting.
        vm.register("not-an-email", "secret12", "secret12", "Bo", true)
        assertEquals(272, vm.uiEvents.value!!.type)
        vm.register("bo@example.org", "short", "short", "Bo", true)
        assertEquals(288, vm.uiEvents.value!!.type)
        vm.register("bo@example.org", "secret12", "secret13", "Bo", true)
        assertEquals(304, vm.uiEvents.value!!.type)
        vm.register("bo@example.org", "secret12", "secret12", "Bo", false)
        assertEquals(TipMessage(384, 0), vm.uiEvents.value)
    }

    @Test
    fun theLoginScreenSignsInWithEmailAndPassword() {
        // The account is made with the encrypted password, then logged out, so the screen starts
        // signed out.
        runBlocking { AccountManager.registerAndLogin("eve@example.org", NetUtils.encryptPassword("secret12"), "Eve"); AccountManager.logout() }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etEmail.setText("eve@example.org")
        activity.binding.etPwd.setText("secret12")
        // A successful login finishes the screen with RESULT_OK. The test waits because the
        // account state follows a moment later.
        activity.binding.btnLogin.performClick()
        await { activity.isFinishing && email() == "eve@example.org" }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signingUpWithoutAgreeingAsksForTheTermsThenSignsUp() {
        // isLogin false opens the screen for sign-up, with the confirmation and name fields.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, android.content.Intent().putExtra("isLogin", false)).setup().get()
        activity.binding.etEmail.setText("gil@example.org")
        activity.binding.etPwd.setText("secret12")
        activity.binding.etPwdConfirm.setText("secret12")
        activity.binding.etName.setText("Gil")
        // The terms were not agreed, so the click shows the agreement dialog instead of
        // registering.
        activity.binding.btnLogin.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.melvaria.android.user.dialog.AgreePrivacyDialog
        assertTrue(dialog.isShowing)
        // Agreeing carries on with the sign-up without another click on the button.
        dialog.binding.btnAgree.performClick()
        await { activity.isFinishing && email() == "gil@example.org" }
    }

    @Test
    fun aCodeFromTheEmailSetsANewPassword() = runBlocking {
        val email = "dee@example.org"
        AccountManager.registerAndLogin(email, NetUtils.encryptPassword("oldpass1"), "Dee")
        AccountManager.logout()
        val vm = ResetPasswordViewModel()
        val shown = ArrayList<ResetPasswordState>()
        // Unconfined collection records each state as it is set, so shown.last() is the state once
        // each call returns.
        val collector = launch(Dispatchers.Unconfined) { vm.stateFlow.collect { shown.add(it) } }
        ForgotPasswordContinuation(vm, email).execute()
        assertEquals(6, shown.last().type)
        // Picks a code that cannot match the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        ResetPasswordAction(vm, "newpass1", email, if (backEnd.lastCode(email) == "000000") "111111" else "000000", false).run()
        assertEquals(2, shown.last().type) // a wrong code
        ResetPasswordAction(vm, "newpass1", email, backEnd.lastCode(email), false).run()
        assertEquals(7, shown.last().type)
        collector.cancel()
        // The view model's scope is cancelled by hand, because no ViewModelStore clears it in this
        // test.
        vm.viewModelScope.cancel()
        // After the reset the old password is refused with 5 and the new one succeeds with 0.
        assertEquals(5, AccountManager.loginWithPassword(email, NetUtils.encryptPassword("oldpass1")).first)
        assertEquals(0, AccountManager.loginWithPassword(email, NetUtils.encryptPassword("newpass1")).first)
    }

    @Test
    fun feedbackIsSentAndTheEmailRemembered() = runBlocking {
        val vm = ChatViewModel()
        val results = ArrayList<Int>()
        // Collects every message state set while the submission runs.
        val collector = launch(Dispatchers.Unconfined) { vm.messageState.collect { results.add(it) } }
        FeedbackSubmitter(vm, "fay@example.org", "More voices, please.", "fay@example.org").submit()
        collector.cancel()
        // The submission sets exactly one state, 0.
        assertEquals(listOf(0), results)
        val sent = backEnd.feedback.last()
        // The server stores the typed text in the second answer of the data array.
        assertEquals("More voices, please.", sent.getJSONArray("data").getJSONObject(1).getJSONObject("answer").getString("box_content"))
        // The e-mail is kept under last_feedback_email in the analytics preferences.
        assertEquals("fay@example.org", Analytics.prefs().getKV("last_feedback_email", null))
    }

    @Test
    fun theSessionReachesTheAccountAndVoiceHostsSoTheAccountCanBeDeleted() = runBlocking {
        AccountManager.registerAndLogin("kim@example.org", NetUtils.encryptPassword("secret12"), "Kim")
        // Member info (account host), then the user's profile and balances (voice host): both need the session.
        assertTrue(AccountManager.isLoginSuccess())
        assertEquals("Kim", AccountManager.userBeanFlow.value!!.name)
        // The member info arrives asynchronously. Its noticeEmail is the address the deletion code
        // is sent to.
        await { AccountManager.userInfoState.value.second != null }
        val email = (AccountManager.userInfoState.value.second as com.ellerix.membership.api.bean.MemberBean).noticeEmail!!
        assertTrue(AccountManager.sendNoticeCode(email, app.membership.work.NoticeType.CANCEL_ACCOUNT).isSuccess)
        // Deletion is confirmed with the code the server recorded for that e-mail, and returns
        // 200.
        assertEquals(200, AccountViewModel().deleteAccount(backEnd.lastCode(email)))
        // After deletion a login with the same e-mail and password gives 4.
        assertEquals(4, AccountManager.loginWithPassword(email, NetUtils.encryptPassword("secret12")).first) // no such account
    }

    @Test
    fun loggingOutOnTheProfileSignsOutAndClosesThePage() = runBlocking {
        AccountManager.registerAndLogin("lou@example.org", NetUtils.encryptPassword("secret12"), "Lou")
        assertEquals("lou@example.org", AccountManager.getCurrentEmail())
        val vm = AccountViewModel()
        val codes = ArrayList<Int>()
        val collector = launch(Dispatchers.Unconfined) { vm.callbacks.events.collect { codes.add(it.action) } }
        // The flow runs inside this runBlocking scope and returns before the collector is
        // cancelled, so every callback has been recorded.
        LogoutFlow(vm).invoke(this)
        collector.cancel()
        // Exactly one callback, with action 1.
        assertEquals(listOf(1), codes)
        assertEquals(null, AccountManager.getCurrentEmail())
    }

    /** Opens the login page with [account] as the device's account of that stand-in's [setting], and clicks its [button]. */
    private fun signIn(setting: String, account: String?, button: (LoginActivity) -> android.view.View): LoginActivity {
        // A null account removes the property, so no device account is available.
        if (account == null) System.clearProperty(setting) else System.setProperty(setting, account)
        // setup() takes the activity through creation to resumed before the button is clicked.
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { button(it).performClick() }
    }

    private fun googleSignIn(account: String?) = signIn(GoogleAccountProvider.ACCOUNT, account) { it.binding.ivGoogleAuth }

    private fun facebookSignIn(account: String?) = signIn(FacebookAccountProvider.ACCOUNT, account) { it.binding.ivFacebookAuth }

    @Test
    fun googleSignsTheDevicesAccountIn() {
        val login = googleSignIn("gus@example.org")
        // The account's display name is checked below, once the page has finished with the e-mail
        // signed in.
        assertTrue(awaitMain { login.isFinishing && email() == "gus@example.org" })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The new account takes the Google account's display name.
        assertEquals("gus", AccountManager.currentAccount()!!.name)
    }

    @Test
    fun withNoAccountOnTheDeviceTheSignInIsCancelledAndThePageStays() {
        val login = googleSignIn(null)
        // With no device account the page shows the unknown-error toast instead of finishing.
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == login.getString(com.melvaria.common.R.string.unkown_error) })
        assertFalse(login.isFinishing)
    }

    @Test
    fun facebookSignsTheDevicesAccountInWithItsProfile() {
        val login = facebookSignIn("fay@example.org")
        assertTrue(awaitMain { login.isFinishing && shadowOf(login).resultCode == Activity.RESULT_OK && email() == "fay@example.org" })
    }

    @Test
    fun withNoFacebookAccountTheLoginIsCancelledAndThePageStays() {
        val login = facebookSignIn(null)
        // The loading dialog is up right after the click. The test then waits for it to close
        // while the page stays open.
        assertTrue(login.loadingDialog.dialog!!.isShowing)
        assertTrue(awaitMain { !login.loadingDialog.dialog!!.isShowing })
        assertFalse(login.isFinishing)
    }

    @Test
    fun aGoogleIdentityOfAnEmailWithAnAccountIsBoundWithItsPasswordThenSignsInStraightAway() {
        // The e-mail already has a password account, so the Google sign-in below goes to binding
        // instead of signing straight in.
        api.offMain { AccountManager.registerAndLogin("hal@example.org", NetUtils.encryptPassword("secret12"), "Hal"); AccountManager.logout() }
        val login = googleSignIn("hal@example.org")
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The login page starts the bind page for a result, and the test keeps that intent.
        assertTrue(awaitMain { shadowOf(login).nextStartedActivityForResult?.also { started = it } != null })
        // The bind page is built from that same intent, so it gets the extras the login page put
        // there.
        val bind = Robolectric.buildActivity(BindAccountActivity::class.java, started!!.intent).setup().get()
        // The e-mail comes filled in; typed again, Next finds its account, then the account's password binds the identity.
        assertTrue(awaitMain { bind.uiState == EmailBindConfirm("hal@example.org") })
        // Change-email goes back to e-mail entry. Typing the same e-mail and pressing bind returns
        // to the confirm state.
        bind.binding.btnChangeEmail.performClick()
        assertTrue(awaitMain { bind.uiState == BindAccountEmailInputState })
        bind.binding.edtEmail.setText("hal@example.org")
        bind.binding.btnBind.performClick()
        assertTrue(awaitMain { bind.uiState == EmailBindConfirm("hal@example.org") })
        // Confirming moves on to password entry.
        bind.binding.btnBind.performClick()
        assertTrue(awaitMain { bind.uiState is PasswordEnter })
        bind.binding.edtPwd.setText("wrong123")
        bind.binding.btnBind.performClick()
        // A wrong password shows the hint and leaves the page open.
        assertTrue(awaitMain { bind.binding.tvPwdErrorHint.visibility == android.view.View.VISIBLE })
        bind.binding.edtPwd.setText("secret12")
        bind.binding.btnBind.performClick()
        assertTrue(awaitMain { bind.isFinishing && email() == "hal@example.org" })
        // The bind page's result is handed back to the login page, which finishes on it.
        shadowOf(login).receiveResult(started!!.intent, shadowOf(bind).resultCode, null)
        assertTrue(login.isFinishing)

        // After logging out, the same Google account signs in without the bind page because the
        // identity is now bound.
        api.offMain { AccountManager.logout() }
        val again = googleSignIn("hal@example.org")
        assertTrue(awaitMain { again.isFinishing && email() == "hal@example.org" })
    }

    /**
     * USER_ACTION_KEY picks what UserInfoActivity does: 10 shows the invite fragment and 5 starts
     * the sign-in page, as the tests below show.
     */
    private fun page(code: Int) = Robolectric.buildActivity(UserInfoActivity::class.java, Intent().putExtra("USER_ACTION_KEY", code)).setup().get()

    @Test
    fun theInvitePageShowsTheCodeAndCopiesItAndTheStoreLinks() {
        api.offMain { AccountManager.registerAndLogin("ivy@example.org", NetUtils.encryptPassword("secret12"), "Ivy") }
        val activity = page(10)
        var invite: InviteFriendFragment? = null
        // The fragment is looked up on each pass because it is added after setup. The wait ends
        // once the invite code has loaded and the text view shows it.
        assertTrue(awaitMain { invite = activity.supportFragmentManager.fragments.filterIsInstance<InviteFriendFragment>().firstOrNull(); !invite?.inviteCode.isNullOrEmpty() && invite!!.binding.tvCode.text.toString() == invite!!.inviteCode })
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // Copy puts the code shown on the clipboard.
        invite!!.binding.btnCopy.performClick()
        assertEquals(invite!!.binding.tvCode.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Tapping the link replaces the clip with text that holds both store links.
        invite!!.binding.tvLink.performClick()
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.contains("https://apps.apple.com/") && link.contains("https://play.google.com/"))
    }

    @Test
    fun code5OpensTheSignInPage() {
        val activity = page(5)
        var next: Intent? = null
        // The sign-in page is started for a result, with isLogin set to true.
        assertTrue(awaitMain { shadowOf(activity).nextStartedActivityForResult?.intent?.also { next = it } != null })
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("isLogin", false))
    }

    @Test
    fun aPastedPasswordLosesItsSpacesThenKeepsSixteenCharacters() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The 22 typed characters lose their 4 spaces, leaving 18, and only the first 16 are kept,
        // so "qr" is dropped.
        activity.binding.etPwd.setText("abcd efgh ijkl mnop qr")
        assertEquals("abcdefghijklmnop", activity.binding.etPwd.text.toString())
    }
}
