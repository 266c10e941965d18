/*
 * Shows a new voice volume on the settings screen: the label gets the formatted value, and the
 * slider is set through the fragment's clamping helper.
 */
package app.ui

import format.SliderFormatter as VoiceFormatter
import com.melvaria.android.databinding.FragmentVoiceSettingParameterBinding

class VoiceVolumeUpdate(private val fragment: VoiceSettingParameterFragment) {

        suspend fun invoke(newValue: Int) {
            val binding: FragmentVoiceSettingParameterBinding = fragment.binding
            binding.apply {
                tvVoiceVolume.text = VoiceFormatter.formatVolume(newValue)
                fragment.clampSliderValue(sliderVoiceVolume, newValue)
            }
        }
}
