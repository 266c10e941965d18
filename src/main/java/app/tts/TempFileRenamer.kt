/*
 * Downloads a BGM track under the name "temp_" plus fileName, then renames it to fileName in the
 * same directory. It returns the original URI if the rename fails or throws, and null if the
 * download gives no URI.
 */
package app.tts

import android.net.Uri
import api.TtsAudioRepository
import app.util.CoroutineUtils
import app.voice2.BgmTrack
import java.io.File

class TempFileRenamer(
    private val track: BgmTrack,
    private val fileName: String,
) {
    suspend fun rename(): Uri? {
        val uri = TtsAudioRepository.getAudioUri(track.strURL, "temp_$fileName", "bgm", null) ?: return null
        val oldFile = CoroutineUtils.toFile(uri)
        val newFile = File(oldFile.parentFile, fileName)
        return try {
            if (oldFile.renameTo(newFile)) Uri.fromFile(newFile) else uri
        } catch (e: Exception) {
            uri
        }
    }
}
