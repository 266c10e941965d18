package app.viewmodel

import app.arguments.ArgumentsHolder
import app.ui.MainViewModel
import app.util.CoroutineUtils
import app.voice.LoadVoiceJob
import app.voice2.ViewModelProviderHelper

class VoiceSelectionHandler(private val fragment: SelectVoiceFragment) : suspend (ArgumentsHolder) -> Unit {
    override suspend operator fun invoke(event: ArgumentsHolder) {

        // Only action 1 does anything. Other actions are ignored.
        if (event.action == 1) {
            when (fragment.viewModel.page) {
                1 -> {
                    fragment.viewModel.selectedVoice?.let {
                        val offers = ViewModelProviderHelper(fragment.requireActivity())
                            .get(MainViewModel::class.java).lazyOffers.value
                        // The load runs in the offers scope, not in this handler's coroutine.
                        CoroutineUtils.launch(offers.scope, block = LoadVoiceJob(offers, it)::invoke)
                    }
                }
            }
            // This runs for action 1 on every page, even when no voice was loaded.
            fragment.s().P()
        }
    }
}
