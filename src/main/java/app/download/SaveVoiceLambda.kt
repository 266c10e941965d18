package app.download

import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.UserValueUpdateTask
import com.google.android.play.core.appupdate.b_2

internal class SaveVoiceLambda(
    private val viewModel: VoiceExportViewModel,
    private val voiceName: String,
) {
    suspend operator fun invoke() {
        val db = MelvaRiaDatabaseAccess.getDownloadFileDao()
        b_2.l(
            db.database,
            UserValueUpdateTask(
                db,
                voiceName,
                this.viewModel.downloadFile.id,
            )
        )
        // Assigned after the database call, so an exception there leaves the old customName in
        // place.
        this.viewModel.downloadFile.customName = voiceName
    }
}
