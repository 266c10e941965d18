package app.account

import android.app.Application
import android.os.Looper
import api.BackEndForTests
import app.account2.AccountManager
import app.voice2.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Register, log out and log in with a password through the login screen's view model, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountLoginTest {
    @Before
    fun setUp() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
    }

    /** Runs the main looper until the view model has posted [expected]. */
    private fun AuthViewModel.awaitTip(expected: TipMessage) {
        val end = System.currentTimeMillis() + 20_000
        while (uiEvents.value != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, uiEvents.value)
    }

    /** The account state follows the database a moment later. */
    private fun awaitAccount(email: String?) {
        val end = System.currentTimeMillis() + 10_000
        while (AccountManager.currentAccount()?.accountEmail != email && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(email, AccountManager.currentAccount()?.accountEmail)
    }

    @Test
    fun registerLogOutAndLogInWithThePassword() {
        val vm = AuthViewModel()
        vm.register("ann@example.org", "secret12", "secret12", "Ann", true)
        vm.awaitTip(TipMessage(513, 0))
        awaitAccount("ann@example.org")
        assertFalse(vm.userSession.flow.value)

        runBlocking { AccountManager.logout() }
        awaitAccount(null)

        runBlocking { EmailLoginContinuation(vm, "secret12", "ann@example.org", true).execute() }
        vm.awaitTip(TipMessage(512, 0))
        awaitAccount("ann@example.org")
        assertEquals("ann@example.org" to "secret12", AccountManager.getLastAccount())
    }

    @Test
    fun theLoginScreenSignsInWithEmailAndPassword() {
        runBlocking {
            AccountManager.registerAndLogin("eve@example.org", app.utils.NetUtils.encryptPassword("secret12"), "Eve")
            AccountManager.logout()
        }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.melvaria.android.user.activity.LoginActivity::class.java)
        val activity = org.robolectric.Robolectric.buildActivity(com.melvaria.android.user.activity.LoginActivity::class.java, intent).setup().get()
        activity.binding.etEmail.setText("eve@example.org")
        activity.binding.etPwd.setText("secret12")
        assertTrue(activity.binding.btnLogin.isEnabled)
        activity.binding.btnLogin.performClick()
        activity.viewModel.awaitTip(TipMessage(512, 0))
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        awaitAccount("eve@example.org")
    }

    @Test
    fun registrationRulesStopBadInputBeforeTheServer() {
        val vm = AuthViewModel()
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
    fun aWrongPasswordLeavesTheUserLoggedOut() {
        val vm = AuthViewModel()
        vm.register("cy@example.org", "secret12", "secret12", "Cy", true)
        vm.awaitTip(TipMessage(513, 0))
        runBlocking { AccountManager.logout() }
        runBlocking { EmailLoginContinuation(vm, "wrong123", "cy@example.org", false).execute() }
        awaitAccount(null)
        assertEquals(TipMessage(528, com.melvaria.android.user.R.string.tip_pwd_error_on_login), vm.uiEvents.value)
        vm.register("cy@example.org", "secret12", "secret12", "Cy", true)
        vm.awaitTip(TipMessage(272, com.melvaria.common.R.string.tip_email_exists))
    }
}
