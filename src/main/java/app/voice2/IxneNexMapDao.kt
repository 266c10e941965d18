/*
 * Keeps the names given to clone voices, keyed by voice id. Reads go through Room's query path,
 * and each write runs inside one transaction.
 */
package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** DAO of table IxneNexMap: the names the user gave to the clone voices, by voice id. */
class IxneNexMapDao(database: com.melvaria.common.reposity.db.MelvaRiaDB) {
    /**
     * Both fields reference the same database, and queries and writes go through db.
     */
    @JvmField val database: RoomDatabase = database
    @JvmField val db: RoomDatabase = database
    private val insertAdapter = EntityUpsertAdapter(this, database, 3)

    @Suppress("UNCHECKED_CAST")
    suspend fun getIxneNexMap(): List<IxneNexMap> {
        val query = RoomSQLiteQuery.acquire("SELECT id, name FROM IxneNexMap", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), StringQueryTask(this, query, 1)) as List<IxneNexMap>
    }

    suspend fun getNameById(id: String): String? {
        val query = RoomSQLiteQuery.acquire("SELECT name FROM IxneNexMap WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), StringQueryTask(this, query, 0)) as String?
    }

    suspend fun insertMaps(maps: List<IxneNexMap>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(maps)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun deleteMapsByIds(ids: List<String>) {
        CoroutinesRoom.execute(db, true, Callable {
            // The SQL gets one placeholder per id. For ids a, b and c it becomes DELETE FROM
            // IxneNexMap WHERE id IN (?,?,?), and the ids are bound at indexes 1 to 3 in list
            // order.
            val sql = "DELETE FROM IxneNexMap WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
            // The statement is compiled on every call because its placeholder count depends on the
            // list size, so it cannot be a shared prepared statement.
            val statement = db.compileStatement(sql)
            ids.forEachIndexed { i, id -> statement.bindString(i + 1, id) }
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
