/*
 * Shows the advanced-settings group only when the plan is in VoiceTypeSet.ids, and a null
 * parameter or null plan is checked as 0.
 */
package app.ui

import androidx.core.view.isVisible
import voice.VoiceTypeSet
import app.voice2.UserParameter

class AdvancedSettingsVisibilityLambda(
    private val fragment: VoiceSettingParameterFragment,
) {
    suspend operator fun invoke(it: UserParameter?) {
        (fragment.binding).groupAdvancedSettings.isVisible = VoiceTypeSet.ids.contains((it)?.plan ?: 0)
    }
}
