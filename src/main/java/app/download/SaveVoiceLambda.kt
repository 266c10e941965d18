/*
 * Saves a new voice name for the view model's downloadFile in a Room transaction, then updates the
 * in-memory customName.
 */
package app.download

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.UserValueUpdateTask
import androidx.room.CoroutinesRoom

internal class SaveVoiceLambda(
    private val viewModel: VoiceExportViewModel,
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
                this.viewModel.downloadFile.id,
            )
        )
        // Set only after the database call returns, so a thrown failure leaves the in-memory name
        // unchanged.
        this.viewModel.downloadFile.customName = voiceName
    }
}
