package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.BindAccountActivity
import kotlinx.coroutines.CoroutineScope

/** Routes the view model's loading state to BindAccountResultCollector, which shows or hides the loading dialog. */
class BindAccountCollector(
    private val activity: BindAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        CoroutineUtils.collect(activity.viewModel.session.flow, BindAccountResultCollector(activity))
    }
}
