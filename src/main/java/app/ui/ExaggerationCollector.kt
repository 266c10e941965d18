/*
 * Binds one nullable integer to the exaggeration row of the voice parameter screen. A null hides
 * the whole row. Any other value shows the row, writes the formatted number into the label, passes
 * the raw value to VoiceSettingParameterFragment.clampSliderValue for the slider, and then applies
 * one of two color schemes. Values above 50 switch the slider tints, the label color and the tip
 * to the warning look, and lower values restore the normal look, so each call resets all of the
 * row's colors.
 */
package app.ui

import android.view.View
import com.melvaria.android.databinding.FragmentVoiceSettingParameterBinding
import com.melvaria.android.ui.view.CustomTrackColorSlider
import com.melvaria.common.R
import app.voice2.CommonUtils
import format.SliderFormatter as VoiceFormatter
import compat.ColorResolver

class ExaggerationCollector(private val owner: VoiceSettingParameterFragment) {
    suspend fun invoke(value: Int?) {
        // GONE also takes the row out of the layout, so the rows below it move up.
        if (value == null) {
            VoiceSettingParameterFragment.DEFAULT_FLAGS
            (owner.binding as FragmentVoiceSettingParameterBinding).llExaggeration.visibility =
                View.GONE
        } else {
            VoiceSettingParameterFragment.DEFAULT_FLAGS
            (owner.binding as FragmentVoiceSettingParameterBinding).llExaggeration.visibility =
                View.VISIBLE
            (owner.binding as FragmentVoiceSettingParameterBinding).tvExaggeration.setText(
                VoiceFormatter.format(value)
            )
            val sliderExaggeration: CustomTrackColorSlider =
                (owner.binding as FragmentVoiceSettingParameterBinding).sliderExaggeration
            // The slider value goes through clampSliderValue, while the label above is formatted
            // from the value as it was received.
            VoiceSettingParameterFragment.clampSliderValue(owner, sliderExaggeration, value)
            // Values above 50 are shown in the warning colors together with a tip
            if (value > 50) {
                (owner.binding as FragmentVoiceSettingParameterBinding).let {
                    it.sliderExaggeration.trackActiveTintList = owner.volumeHolder.value
                    it.sliderExaggeration.thumbTintList = owner.volumeHolder.value
                    it.sliderExaggeration.setHaloTintList(owner.stabilityHolder.value)
                    it.tvExaggeration.setTextColor(
                        ColorResolver.getColor(
                            CommonUtils.appContext,
                            R.color.error
                        )
                    )
                    it.tvExaggerationTips.visibility = View.VISIBLE
                }
            } else {
                (owner.binding as FragmentVoiceSettingParameterBinding).let {
                    // At 50 or below, including exactly 50, the speedHolder and pitchHolder tints
                    // and the primary text color come back. The value 51 is the first that takes
                    // the warning branch.
                    it.sliderExaggeration.trackActiveTintList = owner.speedHolder.value
                    it.sliderExaggeration.thumbTintList = owner.speedHolder.value
                    it.sliderExaggeration.setHaloTintList(owner.pitchHolder.value)
                    it.tvExaggeration.setTextColor(
                        ColorResolver.getColor(
                            CommonUtils.appContext,
                            R.color.text_primary
                        )
                    )
                    // INVISIBLE hides the tip but keeps its space, so the row height is the same
                    // in both branches.
                    it.tvExaggerationTips.visibility = View.INVISIBLE
                }
            }
        }
    }
}
