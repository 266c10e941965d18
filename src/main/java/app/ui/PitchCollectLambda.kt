/*
 * Suspending callback fed by KeyStateCollectLambda; it formats each pitch for the text view, then
 * hands the raw value to the fragment's slider helper.
 */
package app.ui

import com.google.android.material.slider.Slider
import com.melvaria.android.databinding.FragmentVoiceSettingParameterBinding
import format.SliderFormatter as VoiceFormatter

/**
 * Shows the collected pitch value and moves the pitch slider to it.
 */
class PitchCollectLambda(val fragment: VoiceSettingParameterFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(pitch: Int) {
        (fragment.binding as FragmentVoiceSettingParameterBinding).tvPitch.text = VoiceFormatter.formatValue(pitch)
        val sliderPitch: Slider = (fragment.binding as FragmentVoiceSettingParameterBinding).sliderPitch
        // The raw integer, not the formatted text, is what setSliderValue receives.
        VoiceSettingParameterFragment.setSliderValue(fragment, sliderPitch, pitch)
    }

}
