/*
 * Shows or hides the conversion animation as the query-history flag changes. True opens the Lottie
 * dialog with the view model's current message, and false dismisses it through convertFlow.
 */
package app.ixnenex

import app.banner.LottieDialogHost
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.flow.FlowCollector

public class FileCloneConvertCollector(
    private val activity: FileCloneActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Shows the convert animation while the flag is set.
            with(activity as LottieDialogHost) { activity.show(
                "lottie/convert_tts.json",
                false,
                false,
                1.5F,
                false,
                activity.viewModel.queryHistory.message
            ) }
        } else {
            activity.convertFlow.dismiss(activity)
        }
    }
}
