package app.viewmodel

import format.SliderFormatter

class PitchSliderUpdater(
    private val dialog: VoiceSettingsDialog
) : suspend (Int) -> Unit {

    /**
     * The label and the slider both follow the same emitted pitch value.
     */
    override suspend fun invoke(value: Int) {

        // Update value TextView via SliderFormatter.format
        dialog.binding.tvPitch.text = SliderFormatter.format(value)
        // Set slider value safely
        dialog.setSliderValueSafely(dialog.binding.sliderPitch, value.toFloat())
    }
}
