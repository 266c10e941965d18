/*
 * Builds two download files, each with one history config row and one multi-voice history row
 * pointing at its id. It then runs DbLambda variant 2 on the first file and counts rows per table
 * with raw SQL. The counts show that the first file's three rows are gone and the second file's
 * three remain.
 */
package app.voice2

import android.app.Application
import app.base_global.GlobalApp
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Deleting a history file (DbLambda variant 2) takes its config and multi-voice rows with it, and only its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbLambdaTest {
    /**
     * Counts the rows of table whose fileColumn equals id; table and column are spliced into the
     * SQL, and only id is a bound argument.
     */
    private fun count(db: MelvaRiaDB, table: String, fileColumn: String, id: Long) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table WHERE $fileColumn = ?", arrayOf<Any>(id)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun deletingAFileDeletesItsHistoryRowsOnly() = runBlocking(Dispatchers.IO) {
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val db = MelvaRiaDB.getInstance()
        val dao = db.downloadFileDao()
        // insertDownloadFile returns the new row id, and the returned DownloadFile is rebuilt with
        // that id, so DbLambda receives the stored key rather than 0.
        val files = listOf("a", "b").map { name ->
            val id = dao.insertDownloadFile(DownloadFile(0, "user", "mp3", name, name, "file:///$name.mp3", 1L, "tts"))
            dao.insertHistoryStatement.insert(HistoryAudioConfig(0, id, "en_adam", 0, "English(US)", null, "text $name", null, LocalVoiceSetting(), null))
            dao.insertMultiTtsStatement.insert(MultiTTSHistoryBean(0, id, "[]"))
            DownloadFile(id, "user", "mp3", name, name, "file:///$name.mp3", 1L, "tts")
        }
        DbLambda(2, dao, files[0]).invoke(null)
        assertEquals(listOf(0, 0, 0), listOf(count(db, "DownloadFile", "id", files[0].id), count(db, "HistoryAudioConfig", "fileId", files[0].id), count(db, "MultiTTSHistory", "fileId", files[0].id)))
        // The second file's rows each count exactly 1, so the delete matched by id and did not
        // touch the other file.
        assertEquals(listOf(1, 1, 1), listOf(count(db, "DownloadFile", "id", files[1].id), count(db, "HistoryAudioConfig", "fileId", files[1].id), count(db, "MultiTTSHistory", "fileId", files[1].id)))
    }
}
