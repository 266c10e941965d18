package app.purchase

import android.content.Context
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
