/*
 * Runs UserValueUpdateTask with the voice name and the request's id against the download-file DAO,
 * inside a Room transaction because execute is called with inTransaction set to true.
 */
package app.download

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.DownloadFile
import app.voice2.UserValueUpdateTask
import androidx.room.CoroutinesRoom

internal class InsertRecordLambda(
    private val request: DownloadFile,
    private val voiceName: String,
) {
    suspend operator fun invoke() {
        val db = MelvaRiaDatabaseAccess.getDownloadFileDao()
        CoroutinesRoom.execute(
            db.database,
            true,
            UserValueUpdateTask(
                db,
                voiceName,
                request.id,
            )
        )
    }
}
