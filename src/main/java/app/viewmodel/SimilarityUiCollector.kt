/*
 * Shows one similarity value in the dialog: null hides the whole similarity row, and a number
 * shows the row, sets its formatted label and moves its slider to that value.
 */
package app.viewmodel

import android.view.View
import format.SliderFormatter

class SimilarityUiCollector(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke(value: Int?) {
        if (value == null) {
            val binding = fragment.binding
            binding.llSimilarity.visibility = View.GONE
        } else {
            val binding = fragment.binding
            binding.llSimilarity.visibility = View.VISIBLE
            fragment.binding.tvSimilarity.text = SliderFormatter.format(value)
            fragment.setSliderValue(
                fragment.binding.sliderSimilarity,
                value
            )
        }
    }
}
