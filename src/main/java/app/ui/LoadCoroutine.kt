/*
 * Collects the secondary config's stateView with collectLatest and hands each value to
 * PlayCountCoroutine.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(returning: CoroutineScope) {
		viewModel.getSecondaryConfig().stateView.collectLatest(PlayCountCoroutine(viewModel))
	}
}
