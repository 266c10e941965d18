/*
 * Emits a SaveParameterEvent for the current state value, and emits nothing when the state is
 * null.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class ViewModelObserveCoroutine(private val viewModel: StateViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(returning: CoroutineScope) {
		viewModel.state.value?.let {
			viewModel.events.emit(SaveParameterEvent(it))
		}
	}

}
