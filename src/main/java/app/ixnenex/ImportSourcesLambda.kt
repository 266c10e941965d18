/*
 * Copies each chosen source into a cache directory and converts video sources to mp3. Each source
 * runs inside runCatching, so one failure does not stop the rest. The results keep the same order
 * and count as the sources and are handed to the view model together.
 */
package app.ixnenex

import com.melvaria.album.Source
import com.melvaria.android.R
import app.media.MediaProbe
import app.media2.ShareFileHelper
import app.media2.UriCacheFileCreator
import app.voice2.CommonUtils
import app.util.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun CloneImportViewModel.importSources(sources: List<Source>) {
    updateQuery(null)
    val results = sources.map { source ->
        runCatching {
            val application = CommonUtils.appContext
            val copyFrom = source.uri
            val directory =
                ShareFileHelper.resolveDirectory(2, CommonUtils.appContext, "cloneNoise")
            // UriCacheFileCreator runs as the block on Dispatchers.IO, and its return value is the
            // copied file.
            val copiedFile = withContext(
                Dispatchers.IO,
                UriCacheFileCreator(application, copyFrom, directory, source.name)
            )
            val type = CoroutineUtils.mimeTypeOf(source.path)
            when {
                // Video sources are converted to mp3; the copied file is kept if conversion fails.
                type != null && type.D("video/") -> {
                    val mp3File = File(copiedFile.parent, "${copiedFile.nameWithoutExtension}.mp3")
                    if (MediaProbe.executeWithArgs(copiedFile.path, mp3File.path)) {
                        // The copy is deleted only after a successful conversion, so each source
                        // leaves exactly one file behind.
                        copiedFile.delete()
                        mp3File
                    } else {
                        copiedFile
                    }
                }

                else -> copiedFile
            }
        }.let { result ->
            val message = result.exceptionOrNull()?.message
            // A failure with a message is rewrapped as localized error_file_import_x text that
            // names the source, while a failure whose message is null passes through unchanged.
            if (message != null) {
                Result.failure(
                    Throwable(
                        CommonUtils.appContext
                            .getString(R.string.error_file_import_x, *arrayOf(source.name, message))
                    )
                )
            } else {
                result
            }
        }
    }
    // reset runs only after every source has been tried and appended.
    appendImported(results)
    reset()
}
