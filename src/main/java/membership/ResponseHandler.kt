/*
 * A Binder with two modes: type 0 treats an API response with code 401, 402 or 405 as a lost
 * login, clearing the session and reporting the matching LoginState; any other type forwards each
 * bind to every binder in the target's scratchList.
 */
package membership

import app.membership.work.LoginState
import okhttp3.Request as z_2
import app.binding.Binder
import com.mfccgroup.android.httpclient.adapter.API
import app.retrofit.ApiClient as RetrofitClient

class ResponseHandler(val target: Any, val type: Int) : Binder {
  override fun bind(request: z_2, o: Any) {
    when (type) {
      0 -> {
        // Non-API objects, and API codes other than the three below, are ignored.
        if (o !is API<*>) {
          return
        }
        val actionType = o.code
        val targetObj = target as MembershipClient
        if (actionType == 401) {
          targetObj.clearSession()
          targetObj.userSession.onResult?.invoke(LoginState.LOGIN_INVALID)
          return
        }
        if (actionType == 402) {
          targetObj.clearSession()
          targetObj.userSession.onResult?.invoke(LoginState.LOGIN_OUT_BY_OTHER)
          return
        }
        if (actionType == 405) {
          targetObj.clearSession()
          targetObj.userSession.onResult?.invoke(LoginState.LOGIN_OUT_BY_CHANGE_PASSWORD)
          return
        }
      }
      else -> for (item in (target as RetrofitClient).scratchList) {
        item.bind(request, o)
      }
    }
  }
}
