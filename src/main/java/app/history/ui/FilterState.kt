/*
 * Collects the export view model's saveEvents, which carry no data, and on each one calls
 * VoiceBoxDatabaseAccess.show with this fragment's childFragmentManager.
 */
package app.history.ui

import app.banner.GuideRatingDialog
import app.util.CoroutineUtils
import app.download.VoiceExportViewModel
import app.retrofit.scope.VoiceBoxDatabaseAccess

class FilterState(private val q: ExportFileFragment) {

    suspend operator fun invoke() {
        val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
        CoroutineUtils.collect(
            (q.getViewModel() as VoiceExportViewModel).saveEvents,
            this::invokeSuspend
        )
    }

    /**
     * Runs once per emission, so two save events call show twice.
     */
    private suspend fun invokeSuspend(value: Unit) {
        val actionRate = GuideRatingDialog.ACTION_RATE
        VoiceBoxDatabaseAccess.show(q.childFragmentManager)
    }
}
