/*
 * Shows a Lottie animation in one lazily created dialog that is reused across calls. Each show
 * sets the message, the looping, the scale, the dim and the cancel behaviour again before
 * displaying the dialog, so settings never carry over from an earlier call. showConvertTts is a
 * fixed preset that loops the convert_tts asset.
 */
package app.banner

import android.content.Context
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieDrawable
import com.melvaria.common.ui.LottieDialog

class LottieDialogController: LottieDialogHost {
    private var lottieDialog: LottieDialog? = null

    fun dismiss(context: Context) {
        lottieDialog?.dismiss()
    }

    fun showConvertTts(
        fragment: Fragment,
        transparent: Boolean,
        animationScale: Float,
        canceledOnTouchOutside: Boolean
    ) {
        // Passing false for findViewById makes show loop the animation without end and set
        // keepShowing.
        fragment.requireContext().show("lottie/convert_tts.json", false, transparent, animationScale, canceledOnTouchOutside)
    }

    override fun Context.show(
        assetsName: String,
        findViewById: Boolean,
        transparent: Boolean,
        animationScale: Float,
        canceledOnTouchOutside:Boolean,
        message: CharSequence?,
    ) {
        // The dialog is built with the Context of the first call and kept, so later calls reuse
        // that same instance even when they come from a different Context.
        if (lottieDialog == null) {
            lottieDialog = LottieDialog(this)
        }
        lottieDialog?.let {
            it.binding.tvContent.text = message
            // A null or empty message hides the text view rather than leaving a blank line.
            it.binding.tvContent.isGone = message.isNullOrEmpty()
        }
        lottieDialog?.let { dialog ->
            val repeat = !findViewById
            dialog.keepShowing = repeat
            dialog.binding.lottieView.setAnimation(assetsName)
            dialog.binding.lottieView.repeatCount = if (repeat) {
                LottieDrawable.INFINITE
            } else 0
            dialog.binding.lottieView.scaleX = animationScale
            dialog.binding.lottieView.scaleY = animationScale
            if (transparent) {
                // Transparent turns off the background dim; otherwise the window behind is dimmed
                // by half (0.5).
                dialog.window?.setDimAmount(0.0F)
            } else {
                dialog.window?.setDimAmount(0.5F)
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // One flag drives both settings, so an outside tap and back either both close the
            // dialog or neither does.
            dialog.setCancelable(canceledOnTouchOutside)
            dialog.show()
            // Playback starts only after show(), because the view must be in a shown window.
            dialog.binding.lottieView.playAnimation()
        }
    }
}
