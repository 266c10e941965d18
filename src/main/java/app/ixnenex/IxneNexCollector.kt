/*
 * Gives the activity view model's resetEventsFlow to CoroutineUtils.collect, with a
 * RecordTimeUpdater for the same activity as consumer.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class IxneNexCollector(private val activity: AddIxneNexActivity) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val activityRef = activity
        CoroutineUtils.collect(activityRef.viewModel.resetEventsFlow, RecordTimeUpdater(activityRef))
    }
}
