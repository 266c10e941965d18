/*
 * Runs the view model's action handler each time it is invoked with an action.
 */
package app.viewmodel

import app.state.ActionInfo

class ValueCollector(private val viewModel: VoiceViewModel) {
    suspend operator fun invoke(value: ActionInfo<*>){
        viewModel.actionHandler.handle()
    }
}
