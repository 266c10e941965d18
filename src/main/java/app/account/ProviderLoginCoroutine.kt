/*
 * Checks an email's binding to a provider and sets the done, email-confirm or password-entry
 * state. An invalid email or a null result emits an event instead.
 */
package app.account

import app.account2.AccountManager
import app.util.CoroutineUtils
import com.melvaria.common.reposity.net.bean.AuthProvider

suspend fun providerLoginCoroutine(vm:LoginViewModel,email:String,provider:AuthProvider){
    if (!CoroutineUtils.isValidEmail(email)){
        vm.eventChannel.emit(4)
        return
    }
    vm.saveToken(null)
    val result = AccountManager.checkProviderBinding(email,provider)
    // Runs before the null check, so every result ends the session.
    vm.session.hide()

    if (result == null){
        vm.eventChannel.emit(1)
        return
    }
    val state = if (result.first) {
        if (result.second){
            BindAccountDoneState
        } else {
            EmailBindConfirm(email)
        }
    } else {
        PasswordEnter(email,false)
    }
    vm.setState(state)
}
