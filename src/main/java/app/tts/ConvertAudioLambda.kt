/*
 * Runs an audio file through up to two steps and returns the result: a speed/pitch pass through
 * MediaProbe when either is set, then either a mix with a background track looked up in the
 * database or, without one, a volume-only pass. curFile holds the latest good output between
 * steps, and an intermediate file other than the input is deleted once a later step succeeds.
 * Temporary files come from the owner's cache strategy.
 */
package app.tts

import app.crash.CrashLogger
import app.media.MediaProbe
import app.voice2.BgmTrack
import app.voice2.LocalVoiceSetting
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 对音频文件进行非AI处理：先处理速度、音调，再混入背景音乐；没有背景音乐时单独处理音量。
 * 某一步处理失败时保留上一步的文件；背景音乐文件不可用时返回 TtsApiException(errorCode = 9)。
 */
class ConvertAudioLambda(
    private val owner: TtsAudioFetcher,
    private val config: LocalVoiceSetting?,
    private val inputFile: File
) : suspend (CoroutineScope) -> Result<File> {

    override suspend fun invoke(p1: CoroutineScope): Result<File> {
        // 处理速度转换
        val speed = config?.speed
        // Only values containing 'x' count as a speed: "1.5x" becomes 1.5f, while "1.5" or "fastx"
        // leaves speedRate null.
        val speedRate = if (speed != null && speed.contains('x')) speed.replace("x", "").toFloatOrNull() else null
        var curFile = inputFile

        // The pitch sent is the parsed value plus 100, so "5" gives 105 and a missing or
        // unparsable pitch gives 100; a null speed is sent as 1.0f.
        if (config?.pitch != null || speedRate != null) {

            // 处理音频文件
            val dspPitch = (config?.pitch?.toIntOrNull() ?: 0) + 100
            val tempFile = owner.cacheStrategy.newTempFile("dsp_", "wav")
            val result = MediaProbe.executeWithTimeout(speedRate ?: 1.0f, dspPitch, curFile.absolutePath, tempFile.absolutePath)
            if (!result) {
                if (tempFile != inputFile) {
                    CrashLogger.deleteFile(tempFile, false)
                }
            }
            if (tempFile.isFile) {
                curFile = tempFile
            }
        }

        val bgmId = config?.bgm

        val bgmTrack: BgmTrack? = if (config != null && bgmId != null) {
            MelvaRiaDB.bgmDao().findBgmById(bgmId) as BgmTrack?
        } else null

        // A volume slider stores whole decibels ("-10"), the default is "+0dB".
        var voiceVolume = config?.voiceVolume?.let(::decibels)
        // Percentages such as "80%" pass through decibels unchanged and are dropped here, so
        // neither later pass receives them.
        if (voiceVolume?.contains('%') == true) {
            voiceVolume = null
        }

        // 处理混音
        if (bgmTrack != null) {
            val bgmFile = owner.getBgmUri(bgmTrack) ?: return Result.failure(
                TtsApiException(
                    code = 9
                )
            )
            val tempFile = owner.cacheStrategy.newTempFile("bgm_", "wav")
            val result = MediaProbe.executeWithArgs(
                curFile.absolutePath,
                bgmFile.path!!,
                voiceVolume ?: "+0dB", config?.bgmVolume?.let(::decibels) ?: "+0dB", tempFile.absolutePath
            )
            if (!result) {
                tempFile.delete()
                // A failed mix removes its partial output and still succeeds with the speed/pitch
                // result, or the untouched input.
                return Result.success(curFile)
            } else {
                // 删除上一次生成的文件(除去原始文件)
                if (curFile != inputFile) {
                    CrashLogger.deleteFile(curFile, false)
                }
                curFile = tempFile
            }
        } else if (!voiceVolume.isNullOrEmpty()) {
            // Reached only when there is no background track; a null or empty voiceVolume skips
            // this and curFile is returned as is.
            val tempFile = owner.cacheStrategy.newTempFile("dsp_volume_", "wav")
            val result = MediaProbe.executeWithInput(curFile.absolutePath, tempFile.absolutePath, voiceVolume)
            if (!result) {
                tempFile.delete()
                return Result.success(curFile)
            } else {
                // 删除上一次生成的文件(除去原始文件)
                if (curFile != inputFile) {
                    CrashLogger.deleteFile(curFile, false)
                }
                curFile = tempFile
            }
        }
        return Result.success(curFile)
    }

    /**
     * Turns a bare integer into a decibel string, e.g. "-10" becomes "-10dB"; anything that does
     * not parse as Int, like "+0dB" or "50%", is returned unchanged.
     */
    private fun decibels(volume: String) = volume.toIntOrNull()?.let { "${it}dB" } ?: volume

}
