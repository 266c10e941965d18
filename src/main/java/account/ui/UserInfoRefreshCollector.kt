package account.ui

import app.account.AccountViewModel
import app.util.showTextDefault
import com.melvaria.android.user.activity.UserInfoActivity
import kotlinx.coroutines.CoroutineScope

/** The account view model's messages (a deleted account, an error) are shown as toasts. */
class UserInfoRefreshCollector(private val activity: UserInfoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (activity.actionHandler.value as AccountViewModel).messages.flow.collect { message ->
            if (message is CharSequence) showTextDefault(message)
        }
    }
}
