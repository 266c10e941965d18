package app.banner

import android.content.Context

/**
 * Shows a Lottie animation from the assets in a dialog over the screen (see LottieDialogController
 * for the parameters). The versions of the screens name the call differently: an implementer
 * overrides one of the four, and each of the others hands on around the ring to it.
 */
interface LottieDialogHost {
    fun Context.show(assetsName: String, findViewById: Boolean, transparent: Boolean, animationScale: Float, canceledOnTouchOutside: Boolean, message: CharSequence? = null) {
        showLottie(assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside, message)
    }

    fun Context.showLottie(assetsName: String, findViewById: Boolean, transparent: Boolean, animationScale: Float, canceledOnTouchOutside: Boolean, message: CharSequence? = null) {
        showLottieDialog(assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside, message)
    }

    fun Context.showLottieDialog(assetsName: String, findViewById: Boolean, transparent: Boolean, animationScale: Float, canceledOnTouchOutside: Boolean, message: CharSequence? = null) {
        showAssetsPlayer(assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside, message)
    }

    fun Context.showAssetsPlayer(assetsName: String, findViewById: Boolean, transparent: Boolean, animationScale: Float, canceledOnTouchOutside: Boolean, message: CharSequence? = null) {
        show(assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside, message)
    }
}
