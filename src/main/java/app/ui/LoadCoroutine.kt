package app.ui

import b6.a_2
import oc.e0_2

class LoadCoroutine(private val viewModel: MainViewModel) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// Each stateView value goes to PlayCountCoroutine, which plays only on a count of 3.
		a_2.j(viewModel.getSecondaryConfig().stateView, PlayCountCoroutine(viewModel))
	}
}
