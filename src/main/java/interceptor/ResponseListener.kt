package interceptor

import app.account2.AppPrefs
import app.binding.Binder
import com.melvaria.common.reposity.net.bean.AIResponse
import okhttp3.Request

/**
 * The voice client's response listener: a voice-host envelope with status 401 (the session token
 * is no longer valid) sets the forced log-out flag; other bodies pass untouched.
 */
class ResponseListener : Binder {
    override fun bind(request: Request, binding: Any?) {
        if (binding is AIResponse<*> && binding.status == 401) AppPrefs.hasForceLogOut = true
    }

    override fun equals(other: Any?): Boolean = other is ResponseListener

    override fun hashCode(): Int = ResponseListener::class.hashCode()
}
