package app.account

import android.app.Application
import androidx.lifecycle.viewModelScope
import api.BackEndForTests
import app.account2.AccountManager
import app.utils.NetUtils
import app.voice2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Forgotten password: send the code, set a new password with it, log in with the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordTest {
    @Test
    fun aCodeFromTheEmailSetsANewPassword() = runBlocking {
        val backEnd = BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        val email = "dee@example.org"
        assertEquals(0, AccountManager.registerAndLogin(email, NetUtils.encryptPassword("oldpass1"), "Dee").first)
        AccountManager.logout()

        val vm = ResetPasswordViewModel()
        val shown = ArrayList<ResetPasswordState>()
        val collector = launch(Dispatchers.Unconfined) { vm.stateFlow.collect { shown.add(it) } }
        ForgotPasswordContinuation(vm, email).execute()
        assertEquals(6, shown.last().type)
        ResetPasswordAction(vm, "newpass1", email, "000000".takeIf { it != backEnd.lastCode(email) } ?: "111111", false).run()
        assertEquals(2, shown.last().type) // a wrong code
        ResetPasswordAction(vm, "newpass1", email, backEnd.lastCode(email), false).run()
        assertEquals(7, shown.last().type)
        collector.cancel()
        vm.viewModelScope.cancel()

        assertEquals(3, AccountManager.loginWithPassword(email, NetUtils.encryptPassword("oldpass1")).first)
        assertEquals(0, AccountManager.loginWithPassword(email, NetUtils.encryptPassword("newpass1")).first)
    }
}
