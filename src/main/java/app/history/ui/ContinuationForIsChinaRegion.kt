/*
 * Turns the export view model's stateHolder.viewState into a flow and feeds each view state to a
 * single ExportViewStateCollector built for this fragment.
 */
package app.history.ui

import app.util.CoroutineUtils
import app.download.VoiceExportViewModel

class ContinuationForIsChinaRegion(private val q: ExportFileFragment) {

    suspend operator fun invoke() {
        val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
        CoroutineUtils.collect(
            CoroutineUtils.asFlow((q.getViewModel() as VoiceExportViewModel).stateHolder.viewState),
            ExportViewStateCollector(q)::invoke
        )
    }
}
