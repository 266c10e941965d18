/*
 * Stops playback on the view model's clone controller, passing false.
 */
package app.ixnenex

suspend fun fetchConfig(viewModel: VoiceCloneViewModel) {
    val controller = viewModel.getCloneController()
    controller.stopPlayback(false)
}
