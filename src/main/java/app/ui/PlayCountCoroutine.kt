/*
 * Plays the secondary config only when count is exactly 3 and ActivityTracker.items is non-empty.
 */
package app.ui

import app.base.ActivityTracker

class PlayCountCoroutine(private val viewModel: MainViewModel) : suspend (Int) -> Unit {

	override suspend fun invoke(count: Int) {
		if (count != 3) return
		if (ActivityTracker.items.isEmpty()) return
		val pref = viewModel.getSecondaryConfig()
		pref.play()
	}

}
