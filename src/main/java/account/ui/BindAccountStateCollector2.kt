/*
 * Collects the bind-account view model's stateFlow, handing each state to a
 * BindAccountStateCollector for the same activity; the scope argument goes unused.
 */
package account.ui

import app.util.CoroutineUtils
import com.melvaria.android.user.activity.BindAccountActivity
import kotlinx.coroutines.CoroutineScope

class BindAccountStateCollector2(
    private val activity: BindAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val stateFlow = activity.viewModel.stateFlow
        CoroutineUtils.collect(stateFlow, BindAccountStateCollector(activity))
    }
}
