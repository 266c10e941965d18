/*
 * Turns Facebook's callback-based Graph request into a suspended result: the caller waits on cont,
 * and onCompleted resumes it once with the parsed profile or with null.
 */
package app.account

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.melvaria.common.reposity.bean.AuthParamBean
import com.melvaria.common.reposity.net.bean.AuthProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The Graph "me" answer as the sign-in parameters; null when Facebook answers with an error. */
class ProfileCallback(
    private val token: AccessToken,
    private val vm: AuthViewModel,
    private val cont: Continuation<AuthParamBean?>
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val me = response.getJSONObject()
        if (response.error != null || me == null) {
            cont.resume(null)
            return
        }
        // The avatar URL sits two objects deep, under picture and then data, and any missing level
        // gives null.
        val avatar = me.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
        // first_name falls back to name, and the token itself goes along with the profile fields.
        cont.resume(
            AuthParamBean(
                me.optString("id"), me.optString("email"), token.token,
                me.optString("first_name", me.optString("name")), AuthProvider.Facebook, me.optString("last_name"), avatar
            )
        )
    }
}
