package app.ui

import kotlinx.coroutines.flow.collectLatest
import oc.e0_2

class LoadCoroutine(private val viewModel: MainViewModel) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// Each stateView value goes to PlayCountCoroutine, which plays only on a count of 3.
		viewModel.getSecondaryConfig().stateView.collectLatest(PlayCountCoroutine(viewModel))
	}
}
