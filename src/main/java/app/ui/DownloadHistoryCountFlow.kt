/*
 * Keeps the mine screen's file count up to date. A Room flow re-runs a count of download files
 * that have matching history rows, and each result goes to MultiFileNumLambda.
 */
package app.ui

import app.voice2.DaoQueryCallable
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.flow.collectLatest
import androidx.room.CoroutinesRoom

class DownloadHistoryCountFlow(private val fragment: MineFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        val dao = MelvaRiaDB.downloadFileDao()
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT Count(DownloadFile.id) FROM DownloadFile JOIN MultiTTSHistory ON MultiTTSHistory.fileId = DownloadFile.id",
            0
        )
        // Both joined tables are observed, so a change to either one re-runs the count.
        val tables = arrayOf("DownloadFile", "MultiTTSHistory")
        val callable = DaoQueryCallable(dao, query, 6)
        // collectLatest drops an unfinished handler when a newer count arrives, and this call
        // suspends until its coroutine is cancelled.
        CoroutinesRoom.createFlow(dao.database, false, tables, callable)
            .collectLatest { MultiFileNumLambda(fragment)(it as Int) }
    }
}
