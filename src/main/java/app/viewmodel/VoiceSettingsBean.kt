/*
 * Holds one set of voice settings. For four slider values, it gives display text only when the
 * value differs from the first service in AppServices, and null otherwise. Each getter reads that
 * service again on every access, so the results follow its current values.
 */
package app.viewmodel

import format.SliderFormatter
import java.util.Locale

/**
 * @param speaker 发音人
 * @param speed 语速
 * @param pitch 音调
 * @param voiceVolume 音量
 * @param bgmVolume 背景音乐混音
 * @param bgm 背景音乐
 */
data class VoiceSettingsBean(
    val speaker: String,
    val speed: Float,
    val pitch: Int,
    val voiceVolume: Int,
    val bgmVolume: Int,
    val stability: Int?,
    val similarity: Int?,
    val exaggeration: Int?,
    val emotion: String?,
    val bgm: String?,
) {

    val bgmVolumeDiff: String?
        get() {
            val oldValue = AppServices.getFirstService().bgmVolume
            return if (bgmVolume == oldValue) {
                null
            } else {
                SliderFormatter.formatInt(bgmVolume)
            }
        }

    val pitchDiff: String?
        get() {
            val oldValue = AppServices.getFirstService().pitch
            return if (pitch == oldValue) {
                null
            } else {
                SliderFormatter.formatPitch(pitch)
            }
        }

    val speedDiff: String?
        get() {
            val oldValue = AppServices.getFirstService().speed
            // Floats are compared exactly, so 1.0 against 1.0000001 counts as a change.
            return if (speed == oldValue) {
                null
            } else {
                // Formats one decimal place with the US locale, so the separator is a point: 0.8
                // gives "x0.8".
                String.format(Locale.US, "x%.1f", speed)
            }
        }

    val voiceVolumeDiff: String?
        get() {
            val oldValue = AppServices.getFirstService().voiceVolume
            return if (voiceVolume == oldValue) {
                null
            } else {
                SliderFormatter.formatInt(voiceVolume)
            }
        }
}
