/*
 * Runs as a coroutine body: it ignores its scope argument and collects the activity's view model
 * message events into a CloneStatusCollector bound to the same activity.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class AddCloneCollectLambda(
    private val activity: AddIxneNexActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        val viewModel = activity.viewModel
        val events = viewModel.messageEventsFlow
        CoroutineUtils.collect(events, CloneStatusCollector(activity))
    }
}
