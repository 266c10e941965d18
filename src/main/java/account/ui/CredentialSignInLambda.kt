package account.ui

import app.util.showTextDefault
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.common.R
import kotlin.coroutines.cancellation.CancellationException

/** 执行第三方登录操作的协程表达式 */
internal class CredentialSignInLambda(private val activity: LoginActivity) {
    /**
     * Any exception other than cancellation from fetching or handling the credential lands here: loading hidden, generic
     * error shown.
     */
    suspend operator fun invoke() {
        try {
            val result = activity.credentialHelper.value.getCredential(activity, activity.stateHelper.value)
            LoginActivity.handleGoogleCredential(activity, result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.hideLoading(activity)
            showTextDefault(activity.getString(R.string.unkown_error))
        }
    }
}
