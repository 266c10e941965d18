/*
 * Enables the save control with the primary text colour while a HistoryAudioConfig is present, and
 * disables it with the hint colour when the value is null.
 */
package app.ui

import com.melvaria.common.R
import app.voice2.HistoryAudioConfig

class SaveButtonUpdater(private val fragment: VoiceoverFragment) {
    suspend operator fun invoke(state: HistoryAudioConfig?) {
        with(fragment) {
            if (state != null) {
                binding.llSave.isEnabled = true
                binding.tvSave.setTextColor(getColor2(R.color.text_primary))
            } else {
                binding.llSave.isEnabled = false
                binding.tvSave.setTextColor(getColor2(R.color.text_hint))
            }
        }
    }
}
