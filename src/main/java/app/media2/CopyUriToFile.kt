/*
 * Copies the bytes behind a content Uri into a local file and returns true only when the whole
 * copy finishes without an exception.
 */
package app.media2

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.copyTo

/**
 * 将 [uri] 的内容复制到 [file]
 */
class CopyUriToFile(
    private val context: Context,
    private val uri: Uri,
    private val file: File
) {
    suspend fun copy(): Boolean {
        var inp: InputStream? = null
        var outp: FileOutputStream? = null
        try {
            // A null stream from the resolver returns false before the file is opened, so the
            // target file is left untouched.
            inp = context.contentResolver.openInputStream(uri) ?: return false
            outp = FileOutputStream(file)
            inp.copyTo(outp)
            return true
        } catch (e: Exception) {

        } finally {
            outp?.close()
            inp?.close()
        }
        return false
    }
}
