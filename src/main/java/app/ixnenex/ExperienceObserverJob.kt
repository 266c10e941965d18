/*
 * Feeds the view model's voice events to an ExperienceStateCollector; collectLatest cancels a
 * still-running handler once a newer event arrives.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import kotlinx.coroutines.flow.collectLatest

public class ExperienceObserverJob(
    private val activity: ExperienceCloneActivity
) {
    public suspend fun run() {
        activity.viewModel.voiceEvents
            .collectLatest(ExperienceStateCollector(activity)::emit)
    }
}
