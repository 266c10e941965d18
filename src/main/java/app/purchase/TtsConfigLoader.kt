package app.purchase

import android.content.Context
import app.voice2.TtsConfig
import app.voice2.TtsConfigDao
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
 * differs from the stored one's; the keys it lacks keep the table's defaults.
 */
suspend fun storeTtsConfig(dao: TtsConfigDao, config: JsonObject) {
    val updateTime = config.optString("updateTime")
    if (dao.queryTtsConfig()?.updateTime == updateTime) return
    dao.insertTtsConfig(TtsConfig(0, updateTime, null, null, false, null, null, config.optLong("coinPriceClone", 8000),
        config.optString("appHidePlans"), config.optString("supportLanguageList"), config.optString("translateListJson", "[]"),
        config.optBoolean("isOpenVipVoice"), null, null, null))
}
