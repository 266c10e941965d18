/*
 * Reads and saves the voice settings for each speaker. The read maps one row into a VoiceSettings
 * with a local part and a voice-settings part, and each part is dropped when it carries nothing.
 */
package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable

/** DAO of table VoiceSettings: the settings the user chose for each voice, by speaker. */
class VoiceSettingDao(database: MelvaRiaDB) {
    @JvmField val database: MelvaRiaDB = database
    @JvmField val db: MelvaRiaDB = database
    @JvmField val insertAdapter = EntityUpsertAdapter(this, database, 10)

    suspend fun getVoiceSettingRow(speaker: String): VoiceSettings? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM VoiceSettings WHERE speaker = ?", 1)
        query.bindString(1, speaker)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, query, false, null)
            try {
                // When the speaker has no row the result is null, and only the first row is ever
                // read.
                if (!cursor.moveToFirst()) return@Callable null
                // getColumnIndexOrThrow throws when the column is missing, and a SQL NULL cell
                // becomes null instead of the cursor's default value.
                fun text(column: String): String? =
                    getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                fun number(column: String): Int? =
                    getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                val local = LocalVoiceSetting(text("speed"), text("pitch"), text("voiceVolume"), text("bgm"), text("bgmVolume"))
                // For example, stability 50 with similarity and exaggeration NULL gives
                // VoiceSetting(50, null, null), which is kept. When all three are NULL the result
                // equals VoiceSetting(null, null, null) and is stored as null.
                val eleLab = VoiceSetting(number("stability"), number("similarity"), number("exaggeration"))
                VoiceSettings(
                    text("speaker")!!,
                    local.takeIf { it != LocalVoiceSetting() },
                    eleLab.takeIf { it != VoiceSetting(null, null, null) },
                )
            } finally {
                // Closes the cursor and releases the query whether the mapping returns or throws,
                // including the !! on a NULL speaker.
                cursor.close()
                query.release()
            }
        })
    }

    suspend fun saveSettings(settings: VoiceSettings) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(settings)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
