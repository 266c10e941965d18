/*
 * Routes user drags of a slider to a player seek: kind 0 expects a VoiceoverFragment and seeks its
 * primary player, and any other kind expects a MultiVoiceFragment and seeks its secondary player.
 */
package app.ui

import app.base.BaseFragment
import app.voice.MultiVoiceFragment
import com.google.android.material.slider.Slider

class SliderListener(private val target: BaseFragment<*, *>, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, f: Float, fromUser: Boolean) {
        val value = f
        if (kind == 0) {
            val fragment = target as VoiceoverFragment
            // The value is divided by 100, so 40 seeks to 0.4.
            if (fromUser) {
                (fragment.viewModel as MainViewModel).getPrimaryConfig().seekToFraction(value / 100.0f)
            }
        } else {
            val fragment = target as MultiVoiceFragment
            if (fromUser) {
                (fragment.viewModel as MainViewModel).getSecondaryConfig().seekToFraction(value / 100.0f)
            }
        }
    }
}
