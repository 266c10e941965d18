/*
 * Writes a position/duration pair into two time labels, each divided by 1000 before formatting,
 * and a 0–100 seek bar value; a null pair reads as zero.
 */
package app.voice

import app.media2.DateFormatUtils

/**
 * Audio progress updater.
 * 音频进度更新器。
 */
internal class AudioProgressUpdater(
    private val fragment: MultiVoiceFragment
) {
    suspend fun update(value: Pair<Int, Int>?) {
        val currentTime = value?.first ?: 0
        val totalDuration = value?.second ?: 0

        fragment.binding.tvAudioProgress.text = DateFormatUtils.formatDuration(currentTime / 1000)
        fragment.binding.tvAudioDuration.text = DateFormatUtils.formatDuration(totalDuration / 1000)

        // Example: 30000 of 120000 gives 25.0; a zero total skips the division and gives 0.
        val progressPercent = if (value != null && totalDuration > 0) {
            (currentTime.toDouble() / totalDuration * 100).toFloat()
        } else {
            0f
        }
        fragment.binding.seekBarAudio.value = progressPercent.coerceIn(0f, 100f)
    }
}
