/*
 * Routes each event from the activity's AccountViewModel callbacks to UserInfoNavigationHandler;
 * the scope argument is unused.
 */
package account.ui

import app.account.AccountViewModel
import app.util.CoroutineUtils
import com.melvaria.android.user.activity.UserInfoActivity
import kotlinx.coroutines.CoroutineScope

class UserInfoEventCollector(
    private val activity: UserInfoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val i = UserInfoActivity.DEFAULT_TOP_INSET
        // The cast throws ClassCastException if actionHandler holds anything other than an
        // AccountViewModel.
        val events = (activity.actionHandler.value as AccountViewModel).callbacks.events
        CoroutineUtils.collect(events, UserInfoNavigationHandler(activity))
    }
}
