/*
 * Pairs a remote audio config with a volatile, reassignable file path.
 */
package app.tts

import com.melvaria.common.reposity.db.RemoteAudioConfig

data class TtsRawRecord(
    val config: RemoteAudioConfig,
    @Volatile
    var filePath: String
)
