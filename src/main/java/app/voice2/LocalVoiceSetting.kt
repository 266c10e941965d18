/*
 * Holds optional speed, pitch, volume and background-track settings as nullable strings, extending
 * BaseSetting.
 */
package app.voice2

import base.BaseSetting

data class LocalVoiceSetting(
    @JvmField val speed: String? = null,
    @JvmField val pitch: String? = null,
    @JvmField val voiceVolume: String? = null,
    @JvmField val bgm: String? = null,
    @JvmField val bgmVolume: String? = null
) : BaseSetting()
