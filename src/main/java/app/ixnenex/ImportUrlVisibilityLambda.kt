/*
 * Reads the link-extraction flag from the AppConfig row with id 1 through Room, then shows or
 * hides the file-clone screen's URL import card to match.
 */
package app.ixnenex

import android.os.CancellationSignal
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.SettingQueryCallable
import com.melvaria.android.databinding.ActivityFileCloneBinding
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

class ImportUrlVisibilityLambda(
    private val activity: FileCloneActivity
) {

    suspend fun invoke() {
        // The URL import option is shown only when the app config enables link extraction
        val importUrlLayout = (activity.vb as ActivityFileCloneBinding).cvImportUrl
        val configDao = MelvaRiaDatabaseAccess.configDao()
        // The query has no bind arguments, so it is acquired with a count of zero.
        val query = RoomSQLiteQuery.acquire(
            "SELECT enableYoutubeLinkExtraction FROM AppConfig WHERE id = 1 LIMIT 1",
            0
        )
        val signal = CancellationSignal()
        val callable = SettingQueryCallable(configDao, query, 1)
        val result = CoroutinesRoom.execute(configDao.database, false, signal, callable)
        // A null or false result hides the card. 0 is View.VISIBLE and 8 is View.GONE.
        importUrlLayout.visibility = if (result == true) 0 else 8
    }
}
