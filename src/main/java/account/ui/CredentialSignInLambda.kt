package account.ui

import app.util.AppHelpers
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.common.R

/** 执行第三方登录操作的协程表达式 */
internal class CredentialSignInLambda(private val activity: LoginActivity) {
    /**
     * Any exception from fetching or handling the credential lands here: locale reapplied, generic
     * error shown.
     */
    suspend operator fun invoke() {
        try {
            val result = activity.credentialHelper.value.getCredential(activity, activity.stateHelper.value)
            LoginActivity.handleGoogleCredential(activity, result)
        } catch (e: Exception) {
            activity.applyLocale(activity)
            AppHelpers.showStringResource(R.string.unkown_error)
        }
    }
}
