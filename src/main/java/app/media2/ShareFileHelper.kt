/*
 * Moves files into shared storage, into app directories and out to other apps. insertWithReplace
 * adds a MediaStore row and retries once after deleting a row that clashes by name.
 * resolveDirectory maps a numeric cache type to a directory, which exportFile and resolveCacheFile
 * build on. resolveUri runs two save strategies in turn on the IO dispatcher. shareFile copies a
 * file and opens a share chooser with a FileProvider URI.
 */
package app.media2

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.retrofit.scope.MediaInfoFactory
import app.voice2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CoroutineUtils
import okhttp3.ResponseBody as j0_2
import java.io.File

class ShareFileHelper {
    companion object {
        val defaultInstance = ShareFileHelper()

        val altInstance = ShareFileHelper()

        /**
         * info.externalUri must be non-null, or `!!` throws before the try. A null insert result
         * is treated like a constraint failure, so both lead to a delete and one more insert. Any
         * exception during that retry gives null.
         */
        fun insertWithReplace(resolver: ContentResolver, info: MediaInfo, content: ContentValues): Uri? {
            val destinationUri: Uri = info.externalUri!!
            return try {
                when (val insert = resolver.insert(destinationUri, content)) {
                    null -> throw SQLiteConstraintException()
                    else -> insert
                }
            } catch (e: SQLiteConstraintException) {
                // The leading %/ makes LIKE match any stored path whose last segment is the name,
                // e.g. display name "report" and extension "pdf" give "%/report.pdf".
                val selectionArgs = arrayOf("%/${content.get(MediaStore.MediaColumns.DISPLAY_NAME)}.${info.extension}")
                try {
                    // From API 30 the Bundle overload of delete takes the SQL selection and its
                    // arguments as query args.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        resolver.delete(
                            destinationUri,
                            bundleOf(
                                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION to "${MediaStore.Downloads.DATA} LIKE ?",
                                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to selectionArgs
                            )
                        )
                    } else {
                        // Below API 30, use the legacy delete method
                        resolver.delete(destinationUri, "${MediaStore.Downloads.DATA} LIKE ?", selectionArgs)


                    }
                    // The result of this second insert is returned as it is, so it may still be
                    // null.
                    resolver.insert(destinationUri, content)
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * cacheType 0 uses the app-specific external files directory, or the external cache when
         * that is unavailable. 1 uses the external cache. Any other value uses internal cache.
         * docName is the subdirectory, created when absent.
         */
        fun resolveDirectory(cacheType: Int, context: Context, docName: String): File {
            val directory = when (cacheType) {
                0 -> context.getExternalFilesDir(docName) ?: File(context.externalCacheDir, docName)
                1 -> File(context.externalCacheDir, docName)
                else -> File(context.cacheDir, docName)
            }

            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory
        }

        /**
         * Always resolves under internal cache, with cacheType used as the subdirectory name.
         */
        fun resolveCacheFile(context: Context, cacheType: String, fileName: String): File {
            return File(resolveDirectory(2, context, cacheType), fileName)
        }
    }

    /**
     * MediaStoreInsert is tried first. SaveToPublicDirectory runs only when that yields null, and
     * its result, possibly null, is returned.
     */
    suspend fun resolveUri(info2: String, file: String, mimetype: String, lowcase: Boolean): Uri? {
        val m = MediaInfoFactory.mediaInfo(info2, lowcase)
        val appContent = CommonUtils.appContext
        val res: Uri? = withContext(Dispatchers.IO) {
            MediaStoreInsert(appContent, m, info2, file, mimetype).insert()
        }
        return when (res) {
            null -> {
                val appContext = CommonUtils.appContext
                withContext(Dispatchers.IO) {
                    SaveToPublicDirectory(appContext, m, info2, mimetype, file).save()

                }
            }
            else -> res
        }
    }

    /**
     * info2 selects the base directory as in resolveDirectory, name is the subdirectory and info
     * the file name. An existing file is truncated by the output stream.
     */
    suspend fun exportFile(
        context: Application,
        name: String,
        info: String,
        file: j0_2,
        info2: Int
    ): File? {
        val opFile = File(resolveDirectory(info2, context, name), info)
        val success = withContext(Dispatchers.IO) {
            try {
                file.byteStream().use { input ->
                    opFile.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        // Copies in 8 KB chunks until read returns -1 at end of stream.
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                        }
                        output.flush()
                    }
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // On any exception the stack trace is printed and null is returned instead of throwing.
        return if (success) opFile else null
    }

    /**
     * The file is first copied with ShareFileCopier under fileName, or the source's base name.
     * `string` is the FileProvider authority. Any exception, such as a path the provider does not
     * cover, makes the result false.
     */
    suspend fun shareFile(mContext: Context, file: File, string: String, fileName: String?): Boolean {
        return try {
            val extension = CoroutineUtils.getFileExtension(file.path)

            // This is null when the extension is unknown, which leaves the intent type unset.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val outputFile: File = withContext(Dispatchers.IO) {
                ShareFileCopier(mContext, fileName ?: file.nameWithoutExtension, extension, file).copy()
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                // Content Uri for the file via the FileProvider
                val uri = FileProvider.getUriForFile(mContext, string, outputFile)
                putExtra(Intent.EXTRA_STREAM, uri)
                if (fileName != null) {
                    // Only add the subject if a title is provided
                    putExtra(Intent.EXTRA_TITLE, fileName)
                    putExtra(Intent.EXTRA_SUBJECT, fileName)
                }
                // Without this grant the receiving app could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val chooser = Intent.createChooser(shareIntent, "Share File")
            mContext.startActivity(chooser)
            true
        } catch (e: Exception) {
            false
        }
    }
}
