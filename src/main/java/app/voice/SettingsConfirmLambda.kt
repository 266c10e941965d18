/*
 * Runs when the settings dialog confirms new settings for one line. It closes the dialog, stores
 * the settings on the item and refreshes that item's convert button. It then launches saveRecord
 * with the settings and the isElevenLab flag, and finally passes the event names and each setting
 * value to b_2.
 */
package app.voice

import androidx.lifecycle.viewModelScope
import app.viewmodel.VoiceSettingsBean
import app.viewmodel.VoiceSettingsDialog
import app.ui.saveRecord
import com.google.android.play.core.appupdate.b_2
import kotlinx.coroutines.launch

class SettingsConfirmLambda(
    val item: MultiVoiceItem,
    val fragment: MultiVoiceFragment,
    val isElevenLab: Boolean
) : (VoiceSettingsDialog, VoiceSettingsBean) -> Unit {
    override fun invoke(dialog: VoiceSettingsDialog, setting: VoiceSettingsBean) {
        dialog.dismiss()

        item.voiceSettings = setting
        fragment.adapter.updateConvertButton(item)

        val vm = fragment.viewModel
        // viewModelScope keeps the save running after the dialog is dismissed.
        vm.viewModelScope.launch { saveRecord(false, setting, isElevenLab) }

        b_2.o("MultiTTS_Setting_Confirm")
        b_2.p(
            "MultiTTS_Setting_Click_Convert",
            "stabilityValue" to setting.stability,
            "similarityValue" to setting.similarity,
            "exaggerationValue" to setting.exaggeration,
            "speedValue" to setting.speedDiff,
            "pitchValue" to setting.pitchDiff,
            "bgmVolume" to setting.bgmVolumeDiff,
            "voiceVolume" to setting.voiceVolumeDiff
        )
    }
}
