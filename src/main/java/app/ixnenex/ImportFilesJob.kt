/*
 * Imports picked URIs as local audio files for cloning. Each URI is checked by media type, copied
 * into the cloneNoise directory and, if it is video, converted to an mp3. Every URI yields one
 * Result in input order, so one bad file does not stop the rest. All results go to the view model
 * together, after updateQuery(null) and before reset().
 */
package app.ixnenex

import android.net.Uri
import app.ext.displayName
import app.ext.mediaType
import app.media2.ShareFileHelper
import app.media2.UriCacheFileCreator
import app.media.MediaProbe
import app.voice2.CommonUtils
import com.melvaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

public class ImportFilesJob(
    private val owner: CloneImportViewModel,
    private val uris: List<Uri>
) {
    public suspend fun run() {
        owner.updateQuery(null)
        val results = ArrayList<Result<File>>()
        for (uri in uris) {
            results.add(importOne(uri))
        }
        CloneImportViewModel.appendImported(owner, results)
        owner.reset()
    }

    private suspend fun importOne(uri: Uri): Result<File> {
        val mediaType = uri.mediaType()
        // A missing media type passes, so only a known type that is neither audio nor video is
        // rejected up front. For example, image/png fails with the format error, while null goes
        // on to the copy.
        if (mediaType != null && !mediaType.startsWith("audio/") && !mediaType.startsWith("video/")) {
            return Result.failure(
                Throwable(
                    CommonUtils.appContext.getString(
                        R.string.error_file_import_x,
                        uri.displayName(),
                        CommonUtils.appContext.getString(R.string.error_file_format)
                    )
                )
            )
        }
        // Any exception from copying or converting is caught here and later reworded with the
        // file's display name.
        val importedFile = runCatching {
            val noiseDir = ShareFileHelper.resolveDirectory(
                2,
                context = CommonUtils.appContext,
                docName = "cloneNoise"
            )
            val importedInput = withContext(Dispatchers.IO) {
                UriCacheFileCreator(
                    CommonUtils.appContext,
                    uri,
                    noiseDir,
                    null
                )()
            }
            // Video imports are converted to an mp3 next to the copied file.
            val importedFile = if (mediaType != null && mediaType.startsWith("video/")) {
                val audioFile = File(
                    importedInput.parent,
                    "${importedInput.nameWithoutExtension}.mp3"
                )
                // If conversion fails, the copied video itself is returned instead of an error.
                if (
                    MediaProbe.executeWithPair(
                        importedInput.path,
                        audioFile.path
                    )
                ) {
                    // The copied video is deleted only after a successful conversion, which leaves
                    // just the mp3.
                    importedInput.delete()
                    audioFile
                } else {
                    importedInput
                }
            } else {
                importedInput
            }
            importedFile
        }
        // A failure whose exception has a null message is returned unchanged, without the
        // display-name wording.
        val error = importedFile.exceptionOrNull()?.message
        return if (error == null) {
            importedFile
        } else {
            Result.failure(
                Throwable(
                    CommonUtils.appContext.getString(
                        R.string.error_file_import_x,
                        uri.displayName(),
                        error
                    )
                )
            )
        }
    }
}
