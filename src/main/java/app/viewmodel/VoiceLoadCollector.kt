/*
 * Suspends while collecting the view model's activity result events, passing each to a
 * VoiceSelectionHandler built for the fragment.
 */
package app.viewmodel

import app.util.CoroutineUtils

class VoiceLoadCollector(private val fragment: SelectVoiceFragment) {
    suspend operator fun invoke() {
        CoroutineUtils.collectFlow(fragment.viewModel.activityResultDispatcher.events, VoiceSelectionHandler(fragment))
    }
}
