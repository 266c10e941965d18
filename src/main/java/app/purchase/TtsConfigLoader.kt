package app.purchase

import android.content.Context
import app.voice2.TtsConfig
import app.voice2.TtsConfigDao
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.VoiceBean
import json.JsonObject

class TtsConfigLoader(
    private val context: Context
) {
    /**
     * An empty asset reaches the JsonObject constructor as an empty string.
     */
    fun load(): JsonObject =
        JsonObject(RegionGate.readAsset(context, "tts_online.json"))
}

/**
 * Stores [config] (the asset's) as a new TTSConfig row, the one in force, when its update time
 * differs from the stored one's; the keys it lacks keep the table's defaults. Its voice list then replaces the Voice rows.
 */
suspend fun storeTtsConfig(dao: TtsConfigDao, config: JsonObject) {
    val updateTime = config.optString("updateTime")
    if (dao.queryTtsConfig()?.updateTime == updateTime) return
    dao.insertTtsConfig(TtsConfig(0, updateTime, null, null, false, null, null, config.optLong("coinPriceClone", 8000),
        config.optString("appHidePlans"), config.optString("supportLanguageList"), config.optString("translateListJson", "[]"),
        config.optBoolean("isOpenVipVoice"), null, null, null))
    val voiceDao = MelvaRiaDB.getInstance().voiceDao()
    voiceDao.deleteAll()
    voiceDao.insertVoices(JSON.parseArray(config.optString("voiceList", "[]"), VoiceBean::class.java).map { it.toVoice() })
}
