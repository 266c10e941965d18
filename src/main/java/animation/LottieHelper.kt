package animation

import android.content.Context
import app.banner.LottieDialogController

/** The older screens' Lottie overlay: playLottie shows an animation from the assets over the screen, hideLottie closes it. */
interface LottieHost {
    fun Context.playLottie(assetsName: String, findViewById: Boolean, bottomSpaceRatio: Float, tipText: CharSequence?)

    fun Context.hideLottie()
}

/** LottieHost through the live LottieDialogController (the ratio is the animation's scale). */
class LottieHelper : LottieHost {
    private val controller = LottieDialogController()

    override fun Context.playLottie(assetsName: String, findViewById: Boolean, bottomSpaceRatio: Float, tipText: CharSequence?) =
        with(controller) { show(assetsName, findViewById, false, bottomSpaceRatio, false, tipText) }

    override fun Context.hideLottie() = controller.dismiss(this)
}
