/*
 * Removes a download by running DbLambda inside a database transaction, then deleting the cached
 * "tts" file for the request's name, then stopping the audio player if the request is the view
 * model's current file.
 */
package app.download

import app.media2.ShareFileHelper
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.CommonUtils
import app.voice2.DbLambda
import app.voice2.DownloadFile
import androidx.room.withTransaction
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ReleaseAndRefreshLambda(
    private val request: DownloadFile,
    private val viewModel: DownloadViewModel,
) {
    suspend operator fun invoke() {
        val db = MelvaRiaDatabaseAccess.getDownloadFileDao()
        @Suppress("UNCHECKED_CAST") db.database.withTransaction(DbLambda(2, db, request) as suspend () -> Any?)
        // Deletion runs on the IO dispatcher, and delete's result is ignored, so a file that is
        // already missing is not an error.
        withContext(Dispatchers.IO) {
            val file = ShareFileHelper.resolveCacheFile(
                CommonUtils.appContext,
                "tts",
                request.name
            )
            file.delete()
        }
        if (viewModel.currentFile == request) {
            viewModel.audioPlayer.stop()
        }
    }
}
