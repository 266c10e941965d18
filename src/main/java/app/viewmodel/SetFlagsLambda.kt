/*
 * Coroutine body that sets the view model's active and started flags, then emits the settings bean
 * into its state flow.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class SetFlagsLambda(
   val viewModel: StateViewModel,
   val enabled: Boolean,
   val visible: Boolean,
   val callback: VoiceSettingsBean
) {
   suspend operator fun invoke(coroutineScope: CoroutineScope) {
      viewModel.active = enabled
      viewModel.started = visible
      viewModel.state.emit(callback)
   }
}
