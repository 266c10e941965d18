/*
 * Collects the view model's eventFlow and passes each event to BindAccountErrorHintCollector,
 * which finishes the screen or shows an error message or field hint.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.BindAccountActivity
import kotlinx.coroutines.CoroutineScope

class BindAccountStatusCollector(
    private val activity: BindAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val eventFlow = activity.viewModel.eventFlow
        CoroutineUtils.collect(eventFlow, BindAccountErrorHintCollector(activity))
    }
}
