package app.voice2

import base.BaseSetting

/**
 * Every field defaults to null, so LocalVoiceSetting() carries no values; equality compares only
 * these five.
 */
data class LocalVoiceSetting(
    val speed: String? = null,
    val pitch: String? = null,
    val voiceVolume: String? = null,
    val bgm: String? = null,
    val bgmVolume: String? = null
) : BaseSetting()
