/*
 * Loads a banner animation as a (Int, Int) function: kind 0 gives top_in, any other kind gives
 * top_out.
 */
package app.banner

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import app.voice2.CommonUtils
import com.melvaria.base.R

class AnimationFactory(
    val kind: Int
) : (Int, Int) -> Animation {
    /**
     * Both size arguments are ignored, and each call loads a new Animation.
     */
    override fun invoke(p1: Int, p2: Int): Animation {
        return loadAnimation()
    }

    fun loadAnimation(): Animation {
        return when (kind) {
            0 -> AnimationUtils.loadAnimation(CommonUtils.appContext, R.anim.top_in)
            else -> AnimationUtils.loadAnimation(CommonUtils.appContext, R.anim.top_out)
        }
    }
}
