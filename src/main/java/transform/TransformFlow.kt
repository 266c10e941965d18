package transform

import app.viewmodel.AppServices
import app.viewmodel.VoiceSettingsBean
import app.voice2.UserParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The derived flows of the voice-setting state (app.ui.StateViewModel): mode 6 turns the edited
 * UserParameter into the VoiceSettingsBean the pages show (a missing value keeps the default);
 * 7 to 12 pick the emotion, speed, pitch, voice volume, bgm and bgm volume out of that bean.
 */
class TransformFlow(private val upstream: Flow<*>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { value ->
        collector.emit(
            when (mode) {
                6 -> (value as UserParameter?)?.let(::toSettingsBean) ?: AppServices.getFirstService()
                7 -> (value as VoiceSettingsBean).emotion
                8 -> (value as VoiceSettingsBean).speed
                9 -> (value as VoiceSettingsBean).pitch
                10 -> (value as VoiceSettingsBean).voiceVolume
                11 -> (value as VoiceSettingsBean).bgm
                else -> (value as VoiceSettingsBean).bgmVolume
            }
        )
    }
}

/** A stored setting is written as a number, possibly with an "x" before it (speed); null or unreadable gives the default. */
private fun String?.number(default: Number): Float = this?.trimStart('x')?.toFloatOrNull() ?: default.toFloat()

/** The settings of a UserParameter as the voice-setting pages show them. */
fun toSettingsBean(parameter: UserParameter): VoiceSettingsBean = with(parameter) { AppServices.getFirstService().let { d ->
    VoiceSettingsBean(
        speaker,
        localVoiceSetting?.speed.number(d.speed),
        localVoiceSetting?.pitch.number(d.pitch).toInt(),
        localVoiceSetting?.voiceVolume.number(d.voiceVolume).toInt(),
        localVoiceSetting?.bgmVolume.number(d.bgmVolume).toInt(),
        eleLabVoiceSetting?.stability ?: d.stability,
        eleLabVoiceSetting?.similarity ?: d.similarity,
        eleLabVoiceSetting?.exaggeration ?: d.exaggeration,
        emotion,
        localVoiceSetting?.bgm
    )
} }
