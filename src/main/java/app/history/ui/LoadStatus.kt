/*
 * Collects the export view model's integer progressState and sets the visibility of the two rating
 * views, clRating and clRatingComplete, from each value. Every handled value sets both views, so
 * the result depends only on the latest value.
 */
package app.history.ui

import android.view.View
import app.util.CoroutineUtils
import app.download.VoiceExportViewModel
import com.melvaria.history.databinding.FragmentExprotFileBinding

class LoadStatus(private val q: ExportFileFragment) {

    suspend operator fun invoke() {
        val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
        CoroutineUtils.collect(
            (q.getViewModel() as VoiceExportViewModel).progressState,
            this::invokeSuspend
        )
    }

    // 1 hides both rating views, 2 shows the rating prompt, 3 shows the completed state
    private fun invokeSuspend(status: Int) {
        // Values outside 1 to 3 match no branch and change nothing, so 0 arriving after 3 keeps
        // the completed state visible. The binding must be a FragmentExprotFileBinding or the
        // casts throw.
        when (status) {
            1 -> {
                val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
                (q.getBinding() as FragmentExprotFileBinding).clRatingComplete.visibility = View.GONE
                (q.getBinding() as FragmentExprotFileBinding).clRating.visibility = View.GONE
            }
            2 -> {
                val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
                (q.getBinding() as FragmentExprotFileBinding).clRatingComplete.visibility = View.GONE
                (q.getBinding() as FragmentExprotFileBinding).clRating.visibility = View.VISIBLE
            }
            3 -> {
                val defaultFormat = ExportFileFragment.DEFAULT_FORMAT
                (q.getBinding() as FragmentExprotFileBinding).clRatingComplete.visibility = View.VISIBLE
                (q.getBinding() as FragmentExprotFileBinding).clRating.visibility = View.GONE
            }
        }
    }
}
