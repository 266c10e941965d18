/*
 * Sets syncStatus for each progress step. Any nonzero step takes the clone controller's duration,
 * and zero resets it to 0.
 */
package app.ixnenex

import kotlinx.coroutines.flow.FlowCollector

public class ProgressStepCollector(
    private val viewModel: VoiceCloneViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != 0) {
            viewModel.syncStatus = viewModel.getCloneController().duration
        } else {
            viewModel.syncStatus = 0
        }
        // Steps 1 and 2 map to events 0 and 1; other steps send nothing.
        val event = when (value) {
            1 -> PlayingStatus(0)
            2 -> PlayingStatus(1)
            else -> null
        }
        // Only a non-null event reaches setUiEvent, so step 3, for example, updates syncStatus
        // alone.
        event?.let(viewModel::setUiEvent)
    }
}
