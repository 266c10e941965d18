/*
 * Applies one stability value to the slider row in the fragment's binding. A null value hides the
 * row. Any other value shows the row, sets the formatted text and slider position, then picks the
 * warning or normal tints by the threshold.
 */
package app.ui

import android.view.View
import app.voice2.CommonUtils.appContext
import compat.ColorResolver
import format.SliderFormatter
import com.melvaria.common.R

class StabilitySliderUpdater(private val fragment: VoiceSettingParameterFragment) {
    suspend fun update(stabilityValue: Int?) {
        val binding = fragment.binding
        if (stabilityValue != null) {
            binding.llStability.visibility = View.VISIBLE
            binding.tvStability.text = SliderFormatter.format(stabilityValue)
            val sliderStability = binding.sliderStability
            // The slider goes through clampSliderValue rather than direct assignment, so the value
            // that was formatted into the text is passed there as is.
            VoiceSettingParameterFragment.clampSliderValue(
                fragment,
                sliderStability,
                stabilityValue,
            )
            // Values below 30 take the warning look, so 29 is flagged and 30 is normal. The
            // warning look uses the volumeHolder thumb and track tints, the stabilityHolder halo,
            // the error text color and visible tips.
            if (stabilityValue < 30) {
                binding.sliderStability.thumbTintList = fragment.volumeHolder.value
                binding.sliderStability.trackActiveTintList =
                    fragment.volumeHolder.value
                binding.sliderStability.haloTintList = fragment.stabilityHolder.value
                binding.tvStability.setTextColor(
                    ColorResolver.resolve(appContext, R.color.error)
                )
                binding.tvStabilityTips.visibility = View.VISIBLE
            } else {
                binding.sliderStability.thumbTintList = fragment.speedHolder.value
                binding.sliderStability.trackActiveTintList =
                    fragment.speedHolder.value
                binding.sliderStability.haloTintList = fragment.pitchHolder.value
                binding.tvStability.setTextColor(
                    ColorResolver.resolve(appContext, R.color.text_primary)
                )
                // The tips use INVISIBLE rather than GONE, so they keep their space and the row
                // does not shift when the value crosses 30.
                binding.tvStabilityTips.visibility = View.INVISIBLE
            }
        } else {
            // GONE also removes the row's space from the layout.
            binding.llStability.visibility = View.GONE
        }
    }
}
