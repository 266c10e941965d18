/*
 * Shows one stability value in the dialog. Null hides the whole row. A number shows the row, its
 * formatted label and the slider position, and then picks a colour set from the value.
 */
package app.viewmodel

import android.view.View
import compat.ColorResolver
import format.SliderFormatter
import app.voice2.CommonUtils
import com.melvaria.common.R

class StabilityUiCollector(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke(value: Int?) {
        if (value == null) {
            val binding = fragment.binding
            binding.llStability.visibility = View.GONE
        } else {
            val binding = fragment.binding
            binding.llStability.visibility = View.VISIBLE
            fragment.binding.tvStability.text = SliderFormatter.format(value)
            fragment.setSliderValue(
                fragment.binding.sliderStability,
                value
            )
            // Low stability: error colors and the tip are shown
            if (value < 30) {
                // Thumb, active track and halo are all set in both branches, so a value crossing
                // the cut-off in either direction never leaves a stale tint.
                fragment.binding.sliderStability.thumbTintList = fragment.errorColorList.value
                fragment.binding.sliderStability.trackActiveTintList = fragment.errorColorList.value
                fragment.binding.sliderStability.haloTintList = fragment.lightRedColorList.value
                fragment.binding.tvStability.setTextColor(
                    ColorResolver.getColor(
                        CommonUtils.appContext, R.color.error
                    )
                )
                fragment.binding.tvStabilityTips.visibility = View.VISIBLE
            } else {
                fragment.binding.sliderStability.thumbTintList = fragment.primaryColorList.value
                fragment.binding.sliderStability.trackActiveTintList = fragment.primaryColorList.value
                fragment.binding.sliderStability.haloTintList = fragment.secondaryPressedColorList.value
                fragment.binding.tvStability.setTextColor(ColorResolver.getColor(CommonUtils.appContext, R.color.text_primary))
                // INVISIBLE rather than GONE keeps the tip's space in the layout, so the row does
                // not shift when the value crosses 30.
                fragment.binding.tvStabilityTips.visibility = View.INVISIBLE
            }
        }
    }
}
