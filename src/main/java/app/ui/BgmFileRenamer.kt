package app.ui

import android.net.Uri
import androidx.core.net.toFile
import api.TtsAudioRepository
import app.voice2.BgmTrack
import java.io.File

class BgmFileRenamer(
    private val source: BgmTrack,
    private val fileName: String
) {

    /**
     * Fetches the BGM track into a temp file and renames it to [fileName] inside the same directory.
     * Returns the renamed file's Uri, or null when no Uri was obtained.
     * If the rename fails, returns the original Uri.
     */
    suspend fun rename(): Uri? {
        val sourceUrl = source.url
        // For example, fileName "a.mp3" gives "temp_a.mp3".
        val tempHint = "temp_$fileName"
        val sourceUri = TtsAudioRepository
            .getAudioUri(sourceUrl, tempHint, "bgm", null)
            ?: return null

        // The Uri must use the file scheme, because toFile throws for any other.
        val tempFile = sourceUri.toFile()
        val targetFile = File(tempFile.parentFile, fileName)
        try {
            // renameTo returns false on failure, so the code falls through and returns the
            // original Uri.
            if (tempFile.renameTo(targetFile))
                return Uri.fromFile(targetFile)
        } catch (e: Exception) {
            return sourceUri
        }
        return sourceUri
    }
}
