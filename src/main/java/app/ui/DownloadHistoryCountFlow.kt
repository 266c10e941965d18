package app.ui

import app.voice2.DaoQueryCallable
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.flow.collectLatest

class DownloadHistoryCountFlow(private val fragment: MineFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        val dao = MelvaRiaDB.dao()
        // The inner join counts only downloads that have a matching MultiTTSHistory row.
        val query = i1.r0_2.c(
            0,
            "SELECT Count(DownloadFile.id) FROM DownloadFile JOIN MultiTTSHistory ON MultiTTSHistory.fileId = DownloadFile.id"
        )
        val tables = arrayOf("DownloadFile", "MultiTTSHistory")
        val callable = DaoQueryCallable(dao, query, 6)
        // collectLatest cancels a collector call still running when a newer count arrives.
        com.google.android.play.core.appupdate.b_2.h(dao.db, tables, callable)
            .collectLatest(DownloadCountCollector(fragment)::invoke)
    }
}
