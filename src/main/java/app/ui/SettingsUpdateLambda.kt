/*
 * Applies one slider value to a settings object chosen by type: types 0 to 6 copy a UserParameter,
 * and every other type copies a VoiceSettingsBean. Each call returns a new copy with a single
 * field changed. The input must be of the matching class, or the cast throws ClassCastException.
 */
package app.ui

import app.viewmodel.VoiceSettingsBean
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter

class SettingsUpdateLambda(private val value: Float, private val type: Int) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        return when (type) {
            in 0..6 -> updateMessage(input as UserParameter)
            else -> applySettings(input as VoiceSettingsBean)
        }
    }

    fun updateMessage(parameter: UserParameter): UserParameter {
        val localSetting = parameter.localVoiceSetting ?: LocalVoiceSetting()
        val eleLabSetting = parameter.eleLabVoiceSetting
        return when (type) {
            // A voice stored without local settings (a listed voice) gets them with this change.
            0 -> parameter.copy(localVoiceSetting = localSetting?.copy(bgmVolume = value.toInt().toString()))
            // Speed is clamped to at least 0.1, so 0 or a negative value is stored as "x0.1" (the form
            // the audio processing reads).
            1 -> parameter.copy(localVoiceSetting = localSetting?.copy(speed = "x" + maxOf(value, 0.1f)))
            // The value is truncated and stored as a string, so 12.8f becomes "12".
            2 -> parameter.copy(localVoiceSetting = localSetting?.copy(pitch = value.toInt().toString()))
            3 -> parameter.copy(localVoiceSetting = localSetting?.copy(voiceVolume = value.toInt().toString()))
            // Types 4 to 6 keep eleLabVoiceSetting null when it was null, because no default is
            // built for it, unlike the local setting.
            4 -> parameter.copy(eleLabVoiceSetting = eleLabSetting?.copy(stability = value.toInt()))
            5 -> parameter.copy(eleLabVoiceSetting = eleLabSetting?.copy(similarity = value.toInt()))
            else -> parameter.copy(eleLabVoiceSetting = eleLabSetting?.copy(exaggeration = value.toInt()))
        }
    }

    fun applySettings(settings: VoiceSettingsBean): VoiceSettingsBean {
        return when (type) {
            7 -> settings.copy(speed = value)
            // Only speed keeps the fraction; the other types truncate toward zero, so 2.9f stores
            // 2 and -2.9f stores -2.
            8 -> settings.copy(pitch = value.toInt())
            9 -> settings.copy(voiceVolume = value.toInt())
            10 -> settings.copy(bgmVolume = value.toInt())
            11 -> settings.copy(stability = value.toInt())
            12 -> settings.copy(similarity = value.toInt())
            else -> settings.copy(exaggeration = value.toInt())
        }
    }
}
