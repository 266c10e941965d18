package app.ui

import app.voice.SettingsUpdateLambdaGeneric

class ForwardStringLambda(private val host: VoiceSettingsDialog) {
    suspend fun run(step: String) {
        // Wraps the step with the fixed second argument 2 before passing it to the dialog's view
        // model.
        host.viewModel.onEvent(
            SettingsUpdateLambdaGeneric(step, 2)
        )
    }
}
