/*
 * Copies a local file into a named folder under a public external-storage directory, picking a
 * free name when one clashes. It then asks the media scanner to index the copy and returns its
 * file Uri; any exception yields null.
 */
package app.media2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * 将 [filePath] 处的文件复制到公共目录，重名时追加序号
 */
class SaveToPublicDirectory(
    private val context: Context,
    private val info: MediaInfo,
    private val filePath: String,
    private val dirName: String,
    private val fileName: String
) {
    suspend fun save(): Uri? {
        try {
            Environment.getExternalStoragePublicDirectory(info.externalDir)?.let { rootDir ->
                val file = File(filePath)
                val dirFile = File(rootDir, dirName).also {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                val extension: String = info.extension ?: ""
                var destFile =
                    File(dirFile, extension.takeUnless { it.isBlank() }?.let { "$fileName.$it" }
                        ?: fileName)
                var copy = 1
                // Probes numbered names until one is free: if "a.jpg" and "a (1).jpg" exist, the
                // loop settles on "a (2).jpg"; a blank extension drops the dot.
                while (true) {
                    destFile.takeIf { it.exists() }?.let {
                        destFile = File(
                            it.parent,
                            extension.takeUnless { ext -> ext.isBlank() }?.let { ext -> "$fileName ($copy).$ext" }
                                ?: "$fileName ($copy)"
                        )
                        copy++
                    } ?: break
                }
                destFile.delete()
                file.copyTo(destFile)
                return Uri.fromFile(destFile).also { uri ->
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                }
            }
        } catch (e: Exception) {
        }
        // Also reached when the public directory call returns null.
        return null
    }
}
