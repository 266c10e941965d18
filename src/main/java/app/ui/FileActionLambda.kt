/*
 * Finds the downloaded file that an export tap refers to and asks the main view model to act on
 * it. In single mode the id is the file id of the selected history item. In multiple mode it comes
 * from a database query for the newest MultiTTSHistory row that still has a file. When no id is
 * found, the user sees a file-deleted message instead of a dispatch.
 */
package app.ui

import android.os.CancellationSignal
import androidx.core.os.bundleOf
import app.arguments.ArgumentsHolder
import app.util.CoroutineUtils
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.tts.TtsMode
import app.voice2.CommonUtils
import app.voice2.HistoryAudioConfig
import app.voice2.QueryCallable2
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.MainScope

class FileActionLambda(
    private val action: TtsMode,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // key stays null when the selected item is null or the query finds nothing, and both cases
        // end at the message below.
        val key: Long? = when (action) {
            TtsMode.Single -> {
                // Single mode takes the file of the selected item and logs its plan and speaker with
                // the export event.
                val item = CoroutineUtils.first(viewModel.selectedItemWrapper) as HistoryAudioConfig?
                if (item != null) {
                    b_2.p(
                        "SingleTTS_tap_export",
                        "plan" to item.plan,
                        "speaker" to item.speaker
                    )
                    item.fileId
                } else null
            }

            TtsMode.Multiple -> {
                b_2.o("MultiTTS_tap_export")
                val companion = MelvaRiaDB.Companion
                val dao = MelvaRiaDatabaseAccess.accountDao()
                // The JOIN drops history rows whose DownloadFile row is gone. ORDER BY
                // MultiTTSHistory.id DESC LIMIT 1 keeps only the row with the highest history id.
                // The query has no bind arguments, hence 0.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT DownloadFile.id FROM MultiTTSHistory JOIN DownloadFile ON DownloadFile.id = MultiTTSHistory.fileId ORDER BY MultiTTSHistory.id DESC LIMIT 1",
                    0
                )
                val signal = CancellationSignal()
                val callable = QueryCallable2(dao, query, 9)
                // Room runs the callable outside a transaction (false), and the cancellation
                // signal lets the query stop if this coroutine is cancelled.
                CoroutinesRoom.execute(dao.database, false, signal, callable) as Long?
            }
        }
        if (key == null) {
            val message = CommonUtils.appContext.getString(R.string.file_already_deleted)
            viewModel.showMessage(message)
            return
        }
        // The file id is sent under the "id" key of a bundle paired with action code 32.
        val actionBean = ArgumentsHolder(32, bundleOf("id" to key))
        val actions = viewModel.pendingActions
        // The dispatch goes to a fresh MainScope, which is separate from the scope this block runs
        // in.
        CoroutineUtils.launch(MainScope(), null, 0, { actions.dispatch(actionBean.action, actionBean.bundle) }, 3)
    }
}
