/*
 * Stores one JSON payload per config type and reads it back either once or as a flow that follows
 * changes to the table. Each write runs in its own transaction, so clearing with deleteAll and
 * writing with insertSkuConfigs are two separate commits.
 */
package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * DAO of table SkuConfig: one JSON payload per config type (SKU list 8, subscription 9, value-add
 * 10, languages 11, labels 12, ...). Rows go in with INSERT OR ABORT, so a type is cleared before
 * it is written again.
 */
class SkuConfigDao(database: com.melvaria.common.reposity.db.MelvaRiaDB) {
    @JvmField val database: RoomDatabase = database
    @JvmField val db: RoomDatabase = database
    @JvmField val insertAdapter = EntityUpsertAdapter(this, database, 6)
    private val clearStatement = TableDeleteStatement(this, database, 0)

    suspend fun getSkuConfigByType(type: Int): SkuConfig? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SkuConfig WHERE type = ?", 1)
        // bindLong takes a long, so the Int type is widened first.
        query.bindLong(1, type.toLong())
        return CoroutinesRoom.execute(db, false, CancellationSignal(), TypeDataQuery(this, query, 0)) as SkuConfig?
    }

    /**
     * The flow runs the query again whenever Room marks table SkuConfig as changed. A write of any
     * type, not only this one, makes it emit again.
     */
    fun observeSkuConfigByType(type: Int): Flow<SkuConfig?> {
        // The query is acquired and bound once here, and the same query serves every later run of
        // the flow.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SkuConfig WHERE type = ?", 1)
        query.bindLong(1, type.toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(db, false, arrayOf("SkuConfig"), TypeDataQuery(this, query, 1) as Callable<SkuConfig?>)
    }

    suspend fun insertSkuConfigs(configs: List<SkuConfig>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(configs)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable {
            // Each acquire is paired with the release in the outer finally, so the shared
            // statement is returned even when the delete throws.
            val statement = clearStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                clearStatement.release(statement)
            }
        })
    }
}
