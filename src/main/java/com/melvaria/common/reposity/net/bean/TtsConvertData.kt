/*
 * Settings for one text-to-speech conversion: accent, emotion, speed, volume, text, voice id and
 * pos.
 */
package com.melvaria.common.reposity.net.bean

data class TtsConvertData(
    val accent: String,
    val emotion_name: String,
    val speed: Float,
    val volume: Float,

    val text: String,
    val voiceId: String,

    val pos: Int
)
