/*
 * Feeds each state flow value to a toggle task; collectLatest cancels a toggle still running once
 * a newer value arrives.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import kotlinx.coroutines.flow.collectLatest

class ExperienceCloneObserverTask(private val activity: ExperienceCloneActivity) {
	suspend fun run() {
		activity.viewModel.state.flow.collectLatest(
			ExperienceCloneToggleTask(activity)::onToggle
		)
	}
}
