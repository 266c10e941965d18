/*
 * Looks up and replaces the voices of the speech configuration. deleteAll clears the table and
 * insertVoices writes a list, each in its own transaction.
 */
package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** DAO of table Voice: the voices of the speech configuration, by speaker. */
class VoiceDao(database: com.melvaria.common.reposity.db.MelvaRiaDB) {
    @JvmField val database: RoomDatabase = database
    @JvmField val db: RoomDatabase = database
    private val insertAdapter = EntityUpsertAdapter(this, database, 9)
    private val clearStatement = TableDeleteStatement(this, database, 1)

    suspend fun getVoiceBySpeaker(speaker: String): Voice? {
        // VOICE matches table Voice because SQLite table names ignore case. With LIMIT 1 and no
        // ORDER BY, the query does not fix which of several rows for one speaker comes back.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM VOICE WHERE speaker = ? LIMIT 1", 1)
        query.bindString(1, speaker)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), VoiceCallable(this, query, 0)) as Voice?
    }

    suspend fun insertVoices(voices: List<Voice>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(voices)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable {
            // The shared statement is released in the outer finally even when the delete fails.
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
