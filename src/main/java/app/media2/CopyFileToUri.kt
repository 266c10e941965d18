/*
 * Streams a local file's bytes into a content Uri through the ContentResolver and reports success
 * as a Boolean.
 */
package app.media2

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlin.io.copyTo

/**
 * 将 [file] 的内容写入 [uri]
 */
class CopyFileToUri(
    private val context: Context,
    private val uri: Uri,
    private val file: File
) {
    suspend fun copy(): Boolean {
        // This stream is opened before the try, so a missing or unreadable file throws to the
        // caller instead of returning false.
        val inp = FileInputStream(file)
        var oup: OutputStream? = null
        try {
            oup = context.contentResolver.openOutputStream(uri) ?: return false
            inp.copyTo(oup)
            return true
        } catch (e: Exception) {

        } finally {
            oup?.close()
            inp.close()
        }
        return false
    }
}
