package account.ui

import com.melvaria.android.user.activity.LoginActivity

/** 处理加载状态的协程表达式 */
internal class HandleLoadingStateLambda(private val activity: LoginActivity) {
    operator fun invoke(it: Boolean) {
        // True shows the loading indicator; false hides it.
        if (it) activity.loadingDialog.show(activity) else activity.hideLoading(activity)
    }
}
