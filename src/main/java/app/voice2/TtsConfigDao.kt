package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.melvaria.common.reposity.db.MelvaRiaDB

/**
 * DAO of table TTSConfig: the speech configurations the server sent; the newest (highest id) is
 * the one in force. MelvaRiaDB_Impl fills the fields when it creates it.
 */
class TtsConfigDao {
    @JvmField var database: MelvaRiaDB? = null
    @JvmField var entityUpsertAdapter: EntityUpsertAdapter? = null
    /** Deletes a config by id. */
    @JvmField var ttsConfigAdapterA: TtsConfigEntityAdapter? = null
    /** Updates a config by id. */
    @JvmField var ttsConfigAdapterB: TtsConfigEntityAdapter? = null

    val db: MelvaRiaDB get() = database!!

    suspend fun queryTtsConfig(): TtsConfig? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TTSConfig WHERE id = (SELECT MAX(id) FROM TTSConfig) LIMIT 1", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), ConfigRowQueryCallable(this, query, 3)) as TtsConfig?
    }

    suspend fun insertTtsConfig(config: TtsConfig) {
        CoroutinesRoom.execute(db, true, InsertTransactionTask(this, config, 0))
    }

    suspend fun updateTtsConfig(config: TtsConfig) {
        CoroutinesRoom.execute(db, true, InsertTransactionTask(this, config, 1))
    }
}
