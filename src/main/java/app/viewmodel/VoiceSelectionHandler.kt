/*
 * Handles a result event from the voice picker. Action 1 on page 1 with a voice selected hands
 * that voice to the activity-scoped MainViewModel's voice repository. Any action 1 then closes the
 * picker, and other actions do nothing.
 */
package app.viewmodel

import app.arguments.ArgumentsHolder
import app.ui.MainViewModel
import app.voice2.ViewModelProviderHelper

class VoiceSelectionHandler(private val fragment: SelectVoiceFragment) : suspend (ArgumentsHolder) -> Unit {
    override suspend operator fun invoke(event: ArgumentsHolder) {

        if (event.action == 1) {
            when (fragment.viewModel.page) {
                1 -> {
                    fragment.viewModel.selectedVoice?.let {
                        // The multi-voice line the pick was asked for takes the voice.
                        ViewModelProviderHelper(fragment.requireActivity())
                            .get(MainViewModel::class.java).voiceRepository.value.resolveVoice(it)
                    }
                }
            }
            // Runs for action 1 on every page and even with no voice selected, so the picker
            // closes either way.
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
