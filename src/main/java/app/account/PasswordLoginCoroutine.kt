/*
 * Validates the email, then the password, sends the password as an MD5 hex digest to
 * AccountManager.bindAccount and maps the response to an event. Response 4 also sends the screen
 * back to password entry.
 */
package app.account

import app.account2.AccountManager
import app.util.CoroutineUtils
import app.utils.NetUtils as CommonUtils

suspend fun passwordLoginCoroutine(vm:LoginViewModel,email:String,pass:String,deviceId:String){
    if (!CoroutineUtils.isValidEmail(email)){
        vm.eventChannel.emit(4)
        return
    }
    if (pass.isEmpty() || !CoroutineUtils.isValidPassword(pass)){
        vm.eventChannel.emit(3)
        return
    }
    val encryptPwd = CommonUtils.md5Hex(pass)
    vm.saveToken(null)
    val resp = AccountManager.bindAccount(email,encryptPwd,deviceId)

    // Runs before the when, so every response ends what saveToken(null) started.
    vm.session.hide()
    when (resp){
        0->{
            vm.eventChannel.emit(0)
        }
        4->{
            vm.eventChannel.emit(5)
            vm.stateFlow.value = PasswordEnter(email,false)
        }
        5->{
            vm.eventChannel.emit(2)
        }
        else->{
            vm.eventChannel.emit(1)
        }
    }
}
