/*
 * Hands each ActionInfo both an EventForwarder for success and a DispatchLambda for failure, each
 * bound to the view model.
 */
package app.clone

import app.flow.DispatchLambda
import handlers.EventForwarder
import app.state.ActionInfo

class IxneNexEventCollector(private val viewModel: CloneExampleViewModel) {
    suspend fun emit(value: ActionInfo<*>) {
        value.onSuccess(EventForwarder(viewModel, 4))
        value.onFailure(DispatchLambda(viewModel, 20))
    }
}
