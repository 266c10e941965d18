package app.purchase

import androidx.fragment.app.FragmentActivity
import app.viewmodel.AppServices
import app.viewmodel.VoiceSettingsBean
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter
import app.voice2.VoiceSetting
import app.voice2.VoiceSettings

/**
 * The purchase page for an entry form, and the stored voice settings read back into the settings
 * dialog's bean: the stored labels ("x1.5", "-3", "10") become values again, and a missing label
 * or value is the default of AppServices.firstService.
 */
object PurchaseLauncher {
    fun launchPurchase(activity: FragmentActivity, inputForm: Int) = launcher.PurchaseLauncher.launch(inputForm, 1, activity, null, null)

    fun convert(settings: VoiceSettings?): VoiceSettingsBean? =
        settings?.let { toBean(it.speaker, it.localVoiceSetting, it.eleLabVoiceSetting, null) }

    fun toBean(parameter: UserParameter): VoiceSettingsBean =
        toBean(parameter.speaker, parameter.localVoiceSetting, parameter.eleLabVoiceSetting, parameter.emotion)

    private fun toBean(speaker: String, local: LocalVoiceSetting?, eleLab: VoiceSetting?, emotion: String?): VoiceSettingsBean {
        val default = AppServices.getFirstService()
        return VoiceSettingsBean(
            speaker,
            local?.speed?.removePrefix("x")?.toFloatOrNull() ?: default.speed,
            local?.pitch?.toIntOrNull() ?: default.pitch,
            local?.voiceVolume?.toIntOrNull() ?: default.voiceVolume,
            local?.bgmVolume?.toIntOrNull() ?: default.bgmVolume,
            eleLab?.stability ?: default.stability,
            eleLab?.similarity ?: default.similarity,
            eleLab?.exaggeration ?: default.exaggeration,
            emotion,
            local?.bgm,
        )
    }
}
