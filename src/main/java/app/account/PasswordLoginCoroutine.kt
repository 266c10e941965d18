package app.account

import app.account2.AccountManager
import app.util.CoroutineUtils
import app.utils.CommonUtils

suspend fun passwordLoginCoroutine(vm:LoginViewModel,email:String,pass:String,deviceId:String){
    if (!CoroutineUtils.isValidEmail(email)){
        vm.eventChannel.a(4)
        return
    }
    if (pass.isEmpty() || !CoroutineUtils.isValidPassword(pass)){
        vm.eventChannel.a(3)
        return
    }
    val encryptPwd = CommonUtils.md5Hex(pass)
    vm.saveToken(null)
    val resp = AccountManager.bindAccount(email,encryptPwd,deviceId)

    vm.session.hide()
    when (resp){
        0->{
            vm.eventChannel.a(0)
        }
        4->{
            vm.eventChannel.a(5)
            vm.stateFlow.l(PasswordEnter(email,false))
        }
        5->{
            vm.eventChannel.a(2)
        }
        else->{
            vm.eventChannel.a(1)
        }
    }
}
