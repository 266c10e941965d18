package app.ui

import com.melvaria.common.reposity.db.MelvaRiaDB
import app.voice2.CursorQuery
import app.util.CoroutineUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

/**
 * Watches the number of downloaded files that have a history audio config
 * and hands each value to the mine page.
 */
class HistoryFileCountLambda(val host: MineFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val dao = MelvaRiaDB.downloadFileDao()
        // Files without a matching HistoryAudioConfig row are not counted, because the inner join
        // drops them.
        val query = RoomSQLiteQuery.acquire(
            "SELECT Count(DownloadFile.id) FROM DownloadFile JOIN HistoryAudioConfig ON HistoryAudioConfig.fileId = DownloadFile.id",
            0
        )
        // Names exactly the two tables the query joins; keep it in step with the SQL if the join
        // changes.
        val tables = arrayOf("DownloadFile", "HistoryAudioConfig")
        val callable = CursorQuery(dao, query, 5)
        val authFlow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        CoroutineUtils.collectFlow(authFlow, UpdateFileCountLambda(host))
    }

}
