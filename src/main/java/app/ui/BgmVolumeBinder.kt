/*
 * Writes a volume to the BGM label and slider of the fragment it is given.
 */
package app.ui

import format.SliderFormatter

class BgmVolumeBinder(
    private val fragment: VoiceSettingBgmFragment
) {

    suspend operator fun invoke(volume: Int) {
        with(fragment) {
            // The label is set before the range check, so it shows volumes that the slider then
            // ignores.
            binding.tvBgmVolume.text = SliderFormatter.format(volume)
            val slider = binding.sliderBgmVolume
            val value = volume.toFloat()
            // Only apply values inside the slider's range
            if (value >= slider.valueFrom && value <= slider.valueTo) {
                slider.value = value
            }
        }
    }
}
