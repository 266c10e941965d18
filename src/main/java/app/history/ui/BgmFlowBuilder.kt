/*
 * Collects the toaster messages of the fragment's VoiceExportViewModel and shows each one through
 * AppHelpers.showTextDefault; any other view model type makes the cast throw.
 */
package app.history.ui

import app.util.CoroutineUtils
import app.download.VoiceExportViewModel
import app.util.AppHelpers

class BgmFlowBuilder(private val q: ExportFileFragment) {

    suspend operator fun invoke() {
        val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
        CoroutineUtils.collect(
            (q.getViewModel() as VoiceExportViewModel).toaster.flow,
            this::invokeSuspend
        )
    }

    private fun invokeSuspend(message: String) {
        AppHelpers.showTextDefault(message, null, 14)
    }
}
