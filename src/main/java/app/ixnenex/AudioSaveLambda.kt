package app.ixnenex

class AudioSaveLambda(
    private val viewModel: VoiceCloneViewModel,
    private val force: Boolean
) {

    suspend fun invoke() {
        val pageState = viewModel.uiState.value as UiPageState
        val audioState = pageState.audioState
        // Nothing is emitted unless a recording is active with state 1.
        if (audioState !is RecordingStatus || audioState.state != 1) {
            return
        }
        val currentIndex = viewModel.getCurrentIndex()
        val recorded = viewModel.getSpeechFile(currentIndex, false)
        val item = viewModel.clipStore.get(currentIndex)
        // Without force, a recording or a clip item, this falls through to the reset and code 3.
        if (force && recorded != null && item != null) {
            // Move the finished recording onto the clip's audio file and validate it
            if (recorded.isFile() && recorded.length() > 0L) {
                // Cleared before the rename, so it stays false if the move or the check fails.
                item.enabled = false
                val target = item.rawFile
                // The old clip audio is removed first so the rename does not collide with it.
                if (target.exists()) {
                    target.delete()
                }
                if (recorded.renameTo(target) && viewModel.verifyAudioFile(item.rawFile.getAbsolutePath())) {
                    item.enabled = true
                    // The kept take is shown ready to play, as prepareClip shows a clip that has one.
                    viewModel.setUiEvent(PlayingStatus(0))
                    viewModel.updateSelection(viewModel.getCurrentIndex())
                    return
                }
            }
        }
        // Any failed move or check resets the state to 0 and emits code 3.
        viewModel.setUiEvent(RecordingStatus(0))
        viewModel.messageEvents.emit(Pair(3, null))
    }
}
