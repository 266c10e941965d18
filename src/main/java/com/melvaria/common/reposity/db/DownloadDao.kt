package com.melvaria.common.reposity.db

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.voice2.DbLambda
import app.voice2.CursorQuery
import app.voice2.DownloadFile
import app.voice2.DownloadFileDao
import app.voice2.HistoryAudioConfig
import app.voice2.MultiTTSHistoryBean
import androidx.room.CoroutinesRoom

/** The export page's reads of one downloaded file's records, by the file's id; CursorQuery maps the rows. */
class DownloadDao(private val dao: DownloadFileDao) {
    private suspend fun query(sql: String, fileId: Long, kind: Int): Any? {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, fileId)
        return CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorQuery(dao, query, kind))
    }

    suspend fun queryDownloadFile(fileId: Long) = query("SELECT * FROM DownloadFile WHERE id = ?", fileId, 1) as DownloadFile

    suspend fun queryHistoryAudioConfig(fileId: Long) = query("SELECT * FROM HistoryAudioConfig WHERE fileId = ?", fileId, 2) as HistoryAudioConfig?

    suspend fun queryMultiTTSHistory(fileId: Long) = query("SELECT * FROM MultiTTSHistory WHERE fileId = ?", fileId, 0) as MultiTTSHistoryBean?

    suspend fun queryAudioConfigContent(fileId: Long) = query("SELECT content FROM HistoryAudioConfig WHERE fileId = ?", fileId, 3) as String

    /** Deletes one file's record with its HistoryAudioConfig and MultiTTSHistory rows, in one transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun delete(file: DownloadFile) = dao.database.withTransaction(DbLambda(2, dao, file) as suspend () -> Any?)
}
