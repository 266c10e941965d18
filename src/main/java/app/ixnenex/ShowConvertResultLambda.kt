package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class ShowConvertResultLambda(
    private val activity: AddIxneNexActivity,
    private val convertDone: Boolean
) {
    fun run() {
        // When convertDone is false, the activity's audio helper is released instead.
        if (convertDone) {
            com.bumptech.glide.e_2.K(activity, activity, "lottie/convert_tts.json", false, false, 1.5F, false, activity.viewModel.jobHolder.message, 20)
        } else {
            activity.audioHelper.dismiss(activity)
        }
    }
}
