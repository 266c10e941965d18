/*
 * Collects the session flow through CoroutineUtils and hands each delivered Boolean to a new
 * HandleLoadingStateLambda. True shows the loading dialog and false hides it.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.LoginActivity

/** 观察登录状态的协程表达式 */
internal class ObserveLoginStateLambda(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        CoroutineUtils.collect(activity.viewModel.userSession.flow) {
            HandleLoadingStateLambda(activity).invoke(it)
        }
    }
}
