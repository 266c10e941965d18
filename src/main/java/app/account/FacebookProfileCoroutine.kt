/*
 * Fetches the Facebook profile for a token and logs in with it. A null profile reports error 6
 * instead of logging in.
 */
package app.account

import android.os.Bundle
import com.facebook.AccessToken
import com.melvaria.common.reposity.bean.AuthParamBean
import com.facebook.GraphRequest
import kotlin.coroutines.suspendCoroutine

suspend fun facebookProfileCoroutine(vm:AuthViewModel,token:AccessToken){
    vm.setSessionToken(null)
    // Suspends until ProfileCallback resumes it with a profile or with null.
    val profile = suspendCoroutine<AuthParamBean?> { cont ->
        val graph = GraphRequest(token, "me", null, null, ProfileCallback(token, vm, cont))
        graph.parameters = Bundle().apply { putString("fields", "id, name, first_name, last_name, email, picture") }
        graph.executeAsync()
    }
    if (profile == null){
        vm.handleError(6,true)
        return
    }
    vm.loginWithParam(profile)
    vm.userSession.hide()
}
