/*
 * Saves a VoiceSettingsBean in two steps. First, it can send the values through
 * TtsConfigInsertFunction with the account DAO. Then it writes a VoiceSettings record through the
 * voice-setting DAO, and the first step finishes before the second begins.
 */
package app.ui

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.viewmodel.VoiceSettingsBean
import app.voice2.LocalVoiceSetting
import app.voice2.TtsConfigInsertFunction
import app.voice2.VoiceSetting
import app.voice2.VoiceSettings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Optionally stores the settings in the user's parameters (syncRemote), then always saves them for the voice.
 */
suspend fun saveRecord(syncRemote: Boolean, bean: VoiceSettingsBean, withIds: Boolean) {
    if (syncRemote) {
        val accountDao = MelvaRiaDatabaseAccess.accountDao()
        val config = TtsConfigInsertFunction(
            accountDao,
            bean.speedDiff,
            bean.pitchDiff,
            bean.voiceVolumeDiff,
            bean.bgmVolumeDiff,
            bean.stability,
            bean.similarity,
            bean.exaggeration,
            bean.emotion,
            bean.bgm,
        )
        // invoke receives the current continuation. If it returns without suspending, execution
        // goes straight on; otherwise this call waits until that continuation resumes.
        suspendCoroutineUninterceptedOrReturn<Any?> { config.invoke(it) }
    }

    val trackUtil = MelvaRiaDatabaseAccess.database().voiceSettingDao()
    // Stability, similarity and exaggeration are stored only when withIds is true, while speed,
    // pitch, both volumes and bgm are always stored. Emotion is not kept in this record.
    val settings = VoiceSettings(
        speaker = bean.speaker,
        localVoiceSetting = LocalVoiceSetting(
            speed = bean.speedDiff,
            pitch = bean.pitchDiff,
            voiceVolume = bean.voiceVolumeDiff,
            bgmVolume = bean.bgmVolumeDiff,
            bgm = bean.bgm,
        ),
        eleLabVoiceSetting = if (withIds) VoiceSetting(bean.stability, bean.similarity, bean.exaggeration) else null,
    )
    trackUtil.saveSettings(settings)
}
