package app.account

import android.os.Bundle
import com.facebook.AccessToken
import com.melvaria.common.reposity.bean.AuthParamBean
import m3.c_2
import m3.d0_2
import kotlin.coroutines.suspendCoroutine

suspend fun facebookProfileCoroutine(vm:AuthViewModel,token:AccessToken){
    vm.setSessionToken(null)
    val profile = suspendCoroutine<AuthParamBean?> { cont ->
        val graph = d0_2(token, "me", null, null, c_2(
            ProfileCallback(token, vm, cont), 2))
        graph.d = Bundle().apply { putString("fields", "id, name, first_name, last_name, email, picture") }
        graph.d()
    }
    if (profile == null){
        vm.handleError(6,true)
        return
    }
    vm.loginByBean(profile)
    vm.userSession.hide()
}
