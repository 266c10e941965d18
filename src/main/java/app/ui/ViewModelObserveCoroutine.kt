package app.ui

import oc.e0_2

class ViewModelObserveCoroutine(private val viewModel: StateViewModel) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// A null parameter state sends no event, so nothing is saved.
		viewModel.state.value?.let {
			viewModel.events.emit(SaveParameterEvent(it))
		}
	}

}
