/*
 * Robolectric tests of saveRecord. A UserParameter for the default user is inserted through Room,
 * and a bean made from it by toSettingsBean is edited and passed to saveRecord. The results are
 * read back from the account DAO's user parameter and from the voice-setting DAO's row for the
 * speaker id. Each test body runs on Dispatchers.IO, so the DAO reads stay off the main thread.
 */
package app.ui

import android.app.Application
import androidx.room.CoroutinesRoom
import app.base_global.GlobalApp
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import transform.toSettingsBean
import voice.DefaultUserProvider

/** Confirming the voice-setting dialog stores the settings in the user's parameters and in the voice's row, and the pages read them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveRecordTest {
    @Test
    fun confirmedSettingsAreStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        // Set before the database is first obtained, because Robolectric creates a new application
        // for each test.
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val db = MelvaRiaDB.getInstance()
        val dao = db.userParameterDao()
        val user = UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 5, "English(US)", "Adam", "voice", null, "hi", 0, null, LocalVoiceSetting())
        // Written in a Room write transaction, so the row exists before saveRecord runs.
        CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(user) })

        saveRecord(true, toSettingsBean(user).copy(speed = 1.5f, stability = 30, emotion = "Happy"), true)

        val stored = db.accountDao().getUserParameter(DefaultUserProvider.defaultUser())!!
        assertEquals(listOf<Any?>(1.5f, 30, "Happy"), toSettingsBean(stored).let { listOf(it.speed, it.stability, it.emotion) })
        val row = db.voiceSettingDao().getVoiceSettingRow("en_adam")!!
        // The row keeps the speed as text, so a bean speed of 1.5f is expected as "x1.5".
        // Stability is kept in the separate eleLabVoiceSetting.
        assertEquals(listOf<Any?>("x1.5", 30), listOf(row.localVoiceSetting?.speed, row.eleLabVoiceSetting?.stability))
    }

    @Test
    fun settingsLeftAtTheirDefaultsAreNotWritten() = runBlocking(Dispatchers.IO) {
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val user = UserParameter(DefaultUserProvider.defaultUser(), "en_emma", 1, "English(US)", "Emma", "voice", null, "hi", 0, null, LocalVoiceSetting())

        // No user row is inserted in this test, yet the non-null assertion below expects
        // saveRecord to have created the "en_emma" voice-setting row.
        saveRecord(false, toSettingsBean(user), false)

        val row = MelvaRiaDB.getInstance().voiceSettingDao().getVoiceSettingRow("en_emma")!!
        assertEquals(listOf(null, null), listOf(row.localVoiceSetting?.speed, row.eleLabVoiceSetting))
    }
}
