/*
 * Shows the activity's convert flow for a true value and dismisses it for false.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

class ExperienceCloneToggleTask(private val activity: ExperienceCloneActivity) {
	suspend fun onToggle(checked: Boolean) {
		if (checked) {
			activity.convertFlow.show(activity)
		} else {
			activity.convertFlow.dismiss(activity)
		}
	}
}
