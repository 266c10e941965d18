/*
 * Wraps the step string with the constant 2 in a settings update and hands it to the host view
 * model's launch.
 */
package app.ui

import app.ixnenex.SettingsUpdateLambda as SettingsUpdateLambdaGeneric

class ForwardStringLambda(private val host: VoiceSettingsDialog) {
    suspend fun run(step: String) {
        host.viewModel.launch(
            SettingsUpdateLambdaGeneric(step, 2)
        )
    }
}
