package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

class ExperienceCloneObserverTask(private val activity: ExperienceCloneActivity) {
	suspend fun run() {
		// onToggle takes a Boolean, so this flow must emit Booleans.
		b6.a_2.j(
			b6.a_2.p(activity.viewModel.state.flow),
			ExperienceCloneToggleTask(activity)::onToggle
		)
	}
}
