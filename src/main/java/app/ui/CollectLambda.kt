package app.ui

import app.util.CoroutineUtils
import oc.e0_2

class CollectLambda(
    private val fragment: VoiceSettingDialog,
) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val tab = VoiceSettingDialog.INITIAL_TAB
        val uiState = fragment.viewModel.uiState
        // Each uiState value goes to a ViewRefreshCollector for this dialog.
        CoroutineUtils.collect(uiState, ViewRefreshCollector(fragment))
    }
}
