package app.ui

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.viewmodel.VoiceSettingsBean
import app.voice2.LocalVoiceSetting
import app.voice2.TtsConfigInsertFunction
import app.voice2.VoiceSetting
import app.voice2.VoiceSettings
import com.google.android.play.core.appupdate.b_2

/**
 * Optionally sends the settings remotely, then always saves them locally.
 */
suspend fun saveRecord(syncRemote: Boolean, bean: VoiceSettingsBean, withIds: Boolean) {
    if (syncRemote) {
        val accountDao = MelvaRiaDatabaseAccess.accountDao()
        val config = TtsConfigInsertFunction(
            accountDao = accountDao,
            diff1 = bean.speedDiff,
            diff2 = bean.pitchDiff,
            diff3 = bean.voiceVolumeDiff,
            diff4 = bean.bgmVolumeDiff,
            stability = bean.stability,
            similarity = bean.similarity,
            exaggeration = bean.exaggeration,
            emotion = bean.emotion,
            speaker = bean.bgm,
        )
        RemoteCalls.execute(accountDao.database, config)
    }

    val trackUtil = MelvaRiaDatabaseAccess.database().trackUtil()
    // Stability, similarity and exaggeration are saved locally only when withIds is true; emotion
    // is not saved locally.
    val settings = VoiceSettings(
        voice = bean.speaker,
        local = LocalVoiceSetting(
            speedDiff = bean.speedDiff,
            pitchDiff = bean.pitchDiff,
            voiceVolumeDiff = bean.voiceVolumeDiff,
            bgmVolumeDiff = bean.bgmVolumeDiff,
            bgm = bean.bgm,
        ),
        versionV2 = if (withIds) VoiceSetting(bean.stability, bean.similarity, bean.exaggeration) else null,
    )
    // The local save runs whether or not the remote call ran.
    b_2.l(trackUtil.database, DaoTask(11, trackUtil, settings))
}
