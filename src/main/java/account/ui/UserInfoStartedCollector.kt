package account.ui

import app.account.AccountViewModel
import com.melvaria.android.user.activity.UserInfoActivity
import kotlinx.coroutines.CoroutineScope

/** The account view model's loading state switches the activity's loading dialog on and off. */
class UserInfoStartedCollector(private val activity: UserInfoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (activity.actionHandler.value as AccountViewModel).session.flow.collect { loading ->
            if (loading) with(activity) { activity.showLoadingDialog() } else activity.helper.dismiss(activity)
        }
    }
}
