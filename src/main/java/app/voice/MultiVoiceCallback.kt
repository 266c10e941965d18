package app.voice

import app.convert.ConvertState

/** What the multi-voice rows report back to their page. */
class MultiVoiceCallback(val fragment: MultiVoiceFragment, val voiceRepository: VoiceRepository) {
    /** True once the page holds its 20 lines: no line can be added. */
    fun setAllBlank(full: Boolean) {
        fragment.binding.btnAddLine.isEnabled = !full
    }

    /** A line was removed (1) or its text changed (2): the last conversion no longer matches the lines. */
    fun setUpdate(reason: Int) {
        voiceRepository.viewState.value = VoiceRepository.ViewState(ConvertState.CONVERT_IDLE)
    }
}
