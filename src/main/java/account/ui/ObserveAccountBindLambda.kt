/*
 * Collects the view model's needBindFlow through CoroutineUtils. Each value it delivers goes to a
 * new AccountBindLambda, which ignores null.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.LoginActivity

/** 观察账号绑定的协程表达式 */
internal class ObserveAccountBindLambda(private val activity: LoginActivity) {
    suspend operator fun invoke() {
        CoroutineUtils.collect(activity.viewModel.needBindFlow) { AccountBindLambda(activity, account = it).invoke() }
    }
}
