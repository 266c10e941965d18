/*
 * Creates a MediaStore entry for a local file and streams the file into it, returning the entry's
 * Uri or null. Column values come from MediaInfo, and the entry is created through
 * ShareFileHelper.insertWithReplace. Every failure, including any exception, yields null rather
 * than throwing.
 */
package app.media2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import kotlin.io.copyTo

/**
 * 将 [filePath] 处的文件写入媒体库，成功时返回新条目的 Uri
 */
class MediaStoreInsert(
    private val context: Context,
    private val info: MediaInfo,
    private val filePath: String,
    private val fileName: String,
    private val relativeDir: String
) {
    suspend fun insert(): Uri? {
        return try {
                // Without an external collection Uri nothing is inserted and the result is null.
                if (info.externalUri != null) {
                    val file = File(filePath)
                    val mime = info.mimeType
                    // The extension is appended only when no MIME type is known; e.g. name "photo"
                    // with extension "jpg" becomes "photo.jpg".
                    val mediaName: String = if (mime == null) {
                        "${fileName}.${info.extension}"
                    } else {
                        fileName
                    }
                    val values = ContentValues().apply {
                        // MediaStore expects DATE_ADDED in seconds, hence the division of the
                        // millisecond clock.
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, mediaName)
                        put(MediaStore.MediaColumns.TITLE, mediaName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mime)
                        // RELATIVE_PATH exists from Android 10 (Q); e.g. externalDir "Pictures"
                        // and relativeDir "App" give "Pictures/App".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                File(info.externalDir, relativeDir).path
                            )
                        }
                    }
                    val resolver = context.contentResolver
                    ShareFileHelper.insertWithReplace(resolver, info, values)?.let { insertUri ->
                        val inp = FileInputStream(file)
                        var oup: OutputStream? = null
                        inp.use {
                            try {
                                oup = resolver.openOutputStream(insertUri)
                                val totalBytes = oup?.let { inp.copyTo(it) } ?: 0L
                                // A null output stream or a zero-byte source both count as failure
                                // and return null, even though an entry Uri was already obtained.
                                if (totalBytes > 0) {
                                    insertUri
                                } else {
                                    null
                                }
                            } finally {
                                oup?.close()
                            }
                        }
                    }
                } else {
                    null
                }
        } catch (e: Exception) {
            null
        }
    }
}
