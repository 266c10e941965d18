/*
 * Copies the content behind a Uri into a local cache file and returns that file. The file name is
 * picked first, then a clean target file is prepared, and the copy runs on the IO dispatcher.
 */
package app.media2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriCacheFileCreator constructor(
    private val context: Context,
    private val uri: Uri,
    private val cacheDir: File?,
    private val name: String?
) {
    /**
     * The name is resolved in this order: the given name, the provider's DISPLAY_NAME, then the
     * last path segment. Only the last component is kept, e.g. "a/b/photo.jpg" becomes
     * "photo.jpg". An empty name, "." or ".." throws.
     */
    suspend operator fun invoke(): File {
        var fileName = name
        if (name == null) {
            try {
                context.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
                )?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0))
                        fileName = cursor.getString(0)
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            }

            if (fileName == null) {
                fileName = uri.lastPathSegment
            }

            fileName = fileName?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }

            if (fileName == null) {
                throw NullPointerException("fileName for given input Uri is null")
            }
        }

        val directory = cacheDir ?: context.cacheDir
        var file = File(directory, fileName!!)
        // Never overwrite the source itself
        if (Uri.fromFile(file) == uri) {
            // For example, a source at cache/x.png is written to cache/new_x.png.
            file = File(file.parentFile, "new_${file.name}")
        }
        // Any older file is removed so the copy starts from an empty file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        withContext(Dispatchers.IO) {
            CopyUriToFile(context, uri, file).copy()
        }
        return file
    }
}
