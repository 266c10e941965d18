package app.ixnenex

import app.tts.TtsAudioCache
import com.arthenica.mobileffmpeg.Config
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One recording page's clip in the account's clone folder: the take (speech_<id>.mp3, what
 * hasSpeechFile looks for) and its denoised copy. [enabled]: a take is kept; [ready]: the denoised
 * copy is the one to play and send.
 */
class VoiceSample(val id: Int, val dir: File) {
    val rawFile: File = TtsAudioCache.speechFile(id, dir)
    val denoisedFile = File(dir, "dnoise_$id.mp3")
    var enabled = rawFile.isFile && rawFile.length() > 0
    var ready = false

    fun isRecorded() = enabled && rawFile.isFile

    fun getPlayableFile(): File? = if (ready && denoisedFile.isFile) denoisedFile else rawFile.takeIf { isRecorded() }

    fun resultFile(): File? = getPlayableFile()

    /** Makes the denoised copy of the take with ffmpeg's afftdn filter (kept from before when [reuse] and present); true when it is ready. */
    suspend fun prepare(reuse: Boolean, force: Boolean): Boolean = withContext(Dispatchers.IO) {
        if (!isRecorded()) return@withContext false
        if (!reuse || !denoisedFile.isFile) {
            denoisedFile.delete()
            Config.nativeFFmpegExecute(arrayOf("-i", rawFile.path, "-af", "afftdn", "-codec:a", "libmp3lame", "-y", denoisedFile.path))
        }
        ready = denoisedFile.isFile && denoisedFile.length() > 0
        ready
    }
}
