/*
 * Runs DaoTask callables through CoroutinesRoom.execute against the shared MelvaRiaDB, then counts
 * rows with raw SQL. Each DaoTask takes a number, a DAO and one argument, and the tests rely only
 * on what the rows show afterwards. A second Account with the same id replaces the first, and a
 * delete by one email leaves another user's parameters in place.
 */
package task

import android.app.Application
import app.base_global.GlobalApp
import app.voice2.Account
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.room.CoroutinesRoom

/** The transaction writes the account sync and the user parameters run through DaoTask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTaskTest {
    /**
     * Runs a one-argument count query on the readable database and returns the first column of the
     * first row.
     */
    private fun count(db: MelvaRiaDB, sql: String, arg: Any) =
        db.openHelper.readableDatabase.query(sql, arrayOf(arg)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun accountWriteReplacesTheRowOfTheSameId() = runBlocking(Dispatchers.IO) {
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val dao = MelvaRiaDB.getInstance().accountRecordDao()
        // With inTransaction set to true, Room runs the DaoTask inside one transaction. The calls
        // run on Dispatchers.IO, off the test's main thread.
        CoroutinesRoom.execute(dao.db, true, DaoTask(3, dao, Account(7, "a@x", "t1", "", "", 0L, 0L, 0)))
        CoroutinesRoom.execute(dao.db, true, DaoTask(3, dao, Account(7, "a@x", "t2", "", "", 5L, 0L, 0)))
        assertEquals("t2", dao.getAccountById(7)?.token)
        // Counting by email, rather than reading by id, is what shows the second write replaced
        // the row instead of adding another.
        assertEquals(1, count(MelvaRiaDB.getInstance(), "SELECT COUNT(*) FROM Account WHERE loginEmail = ?", "a@x"))
    }

    @Test
    fun deletingAUsersParametersKeepsTheOtherUsers() = runBlocking(Dispatchers.IO) {
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val db = MelvaRiaDB.getInstance()
        val dao = db.userParameterDao()
        for (user in listOf("u1", "u2")) {
            CoroutinesRoom.execute(dao.db, true, DaoTask(9, dao, UserParameter(user, "en_adam", 0, "", "", "", null, "hi", 0, null, LocalVoiceSetting())))
        }
        CoroutinesRoom.execute(dao.db, true, DaoTask(10, dao, "u1"))
        val sql = "SELECT COUNT(*) FROM UserParameter WHERE userEmail = ?"
        assertEquals(listOf(0, 1), listOf(count(db, sql, "u1"), count(db, sql, "u2")))
    }
}
