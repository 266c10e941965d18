/*
 * Shows a new voice volume in the settings dialog. The label gets the formatted value, and the
 * slider moves through the dialog's setSliderValue.
 */
package app.viewmodel

import format.SliderFormatter
import com.google.android.material.slider.Slider

internal class VolumeChangeCollector(private val dialog: VoiceSettingsDialog) {
    suspend fun run(value: Int) {
        val binding = dialog.binding
        binding.tvVoiceVolume.text = SliderFormatter.formatVolume(value)
        val sliderVoiceVolume: Slider = binding.sliderVoiceVolume
        dialog.setSliderValue(sliderVoiceVolume, value)
    }
}
