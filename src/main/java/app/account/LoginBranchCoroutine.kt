/*
 * Picks the next bind-account step for an email from the provider binding that AccountManager
 * reports. A null provider skips the check.
 */
package app.account

import app.account2.AccountManager
import com.melvaria.common.reposity.net.bean.AuthProvider

suspend fun loginBranchCoroutine(vm:LoginViewModel,provider: AuthProvider?,email:String){
    if (provider == null){
        //no provider: switch straight to password entry
        vm.setState(PasswordEnter(email,true))
        return
    }

    vm.saveToken(null)
    val result = AccountManager.checkProviderBinding(email,provider)
    if (result == null){
        vm.eventChannel.emit(1)
        vm.session.hide()
        return
    }
    // first and second both true gives done; first true with second false gives password entry;
    // first false emits event 5 and returns to email input.
    if (result.first){
        if (result.second){
            vm.setState(BindAccountDoneState)
            vm.session.hide()
        } else {
            vm.setState(PasswordEnter(email,true))
            vm.session.hide()
        }
    } else {
        vm.eventChannel.emit(5)
        vm.setState(BindAccountEmailInputState)
        vm.session.hide()
    }
}
