/*
 * Shows or hides the similarity row from a nullable value. A non-null value shows the row, writes
 * the formatted text and moves the slider through clampSliderValue. A null value hides the row.
 */
package app.ui

import format.SliderFormatter

class SimilarityLambda(private val fragment: VoiceSettingParameterFragment) : suspend (Int?) -> Unit {

    override suspend fun invoke(value: Int?) {
        val binding = fragment.getBinding()
        if (value != null) {
            // 0 is View.VISIBLE.
            binding.llSimilarity.setVisibility(0)
            binding.tvSimilarity.setText(SliderFormatter.formatValue(value))
            VoiceSettingParameterFragment.clampSliderValue(fragment, binding.sliderSimilarity, value)
        } else {
            // 8 is View.GONE, so the hidden row takes no layout space.
            binding.llSimilarity.setVisibility(8)
        }
    }
}
