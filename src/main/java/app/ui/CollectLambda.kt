/*
 * Suspending block that collects the voice-setting dialog's view-model UI state and passes each
 * emitted value to a ViewRefreshCollector for the same dialog.
 */
package app.ui

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

class CollectLambda(
    private val fragment: VoiceSettingDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val tab = VoiceSettingDialog.INITIAL_TAB
        val uiState = fragment.viewModel.uiState
        CoroutineUtils.collect(uiState, ViewRefreshCollector(fragment))
    }
}
