package app.tts

import com.melvaria.common.reposity.db.RemoteAudioConfig

/**
 * filePath is volatile so other threads see a reassigned path.
 */
data class TTSRawRecord(
    val config: RemoteAudioConfig,
    @Volatile
    var filePath: String
)
