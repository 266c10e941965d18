/*
 * Reacts to a conversion result: when it is done, plays a Lottie animation with the job's message,
 * and otherwise dismisses the activity's audio helper.
 */
package app.ixnenex

import app.banner.LottieDialogHost
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class ShowConvertResultLambda(
    private val activity: AddIxneNexActivity,
    private val convertDone: Boolean
) {
    fun run() {
        if (convertDone) {
            // The activity must implement LottieDialogHost, or the cast throws. The animation
            // plays at 1.5 speed.
            with(activity as LottieDialogHost) { activity.show("lottie/convert_tts.json", false, false, 1.5F, false, activity.viewModel.jobHolder.message) }
        } else {
            activity.audioHelper.dismiss(activity)
        }
    }
}
