/*
 * Builds a GetCredentialRequest that holds one credential option, taken from the activity's
 * authHelper, and returns a new request on each invoke.
 */
package account.ui

import androidx.credentials.GetCredentialRequest
import com.melvaria.android.user.activity.LoginActivity

/** 获取Credential请求的工厂 */
internal class CredentialRequestFactory(private val activity: LoginActivity) {
    operator fun invoke(): GetCredentialRequest {
        return GetCredentialRequest.Builder()
            .addCredentialOption(activity.authHelper.value)
            .build()
    }
}
