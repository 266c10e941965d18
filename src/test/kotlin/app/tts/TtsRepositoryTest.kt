/*
 * Runs TtsRepository.convertText against the back end started in setUp. It reads the results from
 * repo.events, from the stored speech file, and from the HistoryAudioConfig and DownloadFile
 * tables. Each conversion needs a signed-in account and a UserParameter row holding the text,
 * stored before a new repository is made. The events helper collects the flow only while its block
 * runs, so each test sees just the events of its own call. detectLanguage is checked on its own,
 * without signing in.
 */
package app.tts

import android.app.Application
import android.os.Looper
import androidx.core.net.toFile
import androidx.room.CoroutinesRoom
import api.BackEndForTests
import app.account2.AccountManager
import app.media.MediaProbe
import app.utils.NetUtils
import app.voice2.CommonUtils
import app.voice2.UserParameter
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import voice.DefaultUserProvider

/** Voiceover: the typed text becomes speech in the stored voice and a history entry; text in another language than the voice's gets a warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtsRepositoryTest {
    @Before
    fun setUp() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        // INSERT OR IGNORE keeps setUp from failing when an earlier test already left the Context
        // row with id 0.
        MelvaRiaDB.getInstance().openHelper.writableDatabase
            .execSQL("INSERT OR IGNORE INTO Context (id, userAccount, userToken, guestToken) VALUES (0, 'default', '', '')")
    }

    private fun voice(text: String) =
        UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 1, "English(US)", "Adam", "voice", null, text, 0, null, null)

    private suspend fun store(parameter: UserParameter) {
        val dao = MelvaRiaDB.userParameterDao()
        // Inserts the row through the DAO's Room adapter inside a write transaction.
        CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(parameter) })
    }

    private fun signIn() {
        // nanoTime makes the e-mail new on every call, so the registration cannot clash with an
        // account from an earlier test.
        runBlocking { AccountManager.registerAndLogin("tia${System.nanoTime()}@example.org", NetUtils.encryptPassword("secret12"), "Tia") }
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, idling the main looper between checks. A timeout is not asserted
        // here; the test's later asserts fail instead.
        while (AccountManager.currentAccount() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun events(repo: TtsRepository, block: suspend () -> Unit): List<TtsResult2> = runBlocking {
        val events = mutableListOf<TtsResult2>()
        // UNDISPATCHED starts collecting inside launch itself, so the collector is subscribed
        // before block emits anything. The job is cancelled once block returns.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { repo.events.collect { events += it } }
        block()
        job.cancel()
        events
    }

    @Test
    fun typedTextBecomesSpeechAndAHistoryEntry() {
        signIn()
        val text = "Hello there. This is the voice over test."
        runBlocking { store(voice(text)) }
        val repo = TtsRepository()
        val events = events(repo) { repo.convertText(text) }
        assertEquals(TtsStartLoading::class, events.first()::class)
        val success = events.last() as TtsSuccess
        // More than 1 s of audio shows that real speech came back, not an empty file.
        assertTrue(MediaProbe.getDuration(success.uri.toFile().path).toDouble() > 1.0)
        // The newest joined row must hold the typed text. Its file path must be stored as the same
        // URI string the success event carries.
        MelvaRiaDB.getInstance().openHelper.readableDatabase.query(
            "SELECT HistoryAudioConfig.content, DownloadFile.path FROM HistoryAudioConfig JOIN DownloadFile ON DownloadFile.id = HistoryAudioConfig.fileId"
        ).use { cursor ->
            assertTrue(cursor.moveToLast())
            assertEquals(text, cursor.getString(0))
            assertEquals(success.uri.toString(), cursor.getString(1))
        }
    }

    @Test
    fun aLongTextIsSpokenWholeAcrossItsPieces() {
        signIn()
        val sentence = "This sentence is spoken by the voice over test. "
        fun seconds(text: String): Double {
            runBlocking { store(voice(text)) }
            val repo = TtsRepository()
            val success = events(repo) { repo.convertText(text) }.last() as TtsSuccess
            return MediaProbe.getDuration(success.uri.toFile().path).toDouble()
        }
        // Over 300 characters the text goes in pieces, whose voices are joined into one file.
        assertEquals(2.0, seconds(sentence.repeat(10).trim()) / seconds(sentence.repeat(5).trim()), 0.25)
    }

    @Test
    fun withoutAStoredVoiceNothingIsGenerated() {
        // Without a stored voice, the only event is a failure with code -1; no loading event comes
        // first.
        runBlocking { MelvaRiaDB.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM UserParameter") }
        val repo = TtsRepository()
        assertEquals(listOf(TtsFailedResult(-1, TtsMode.Single)), events(repo) { repo.convertText("Hello.") })
    }

    @Test
    fun textInAnotherLanguageThanTheVoiceGetsAWarning() = runBlocking {
        val repo = TtsRepository()
        val warn = repo.detectLanguage(TtsMode.Single, listOf(voice("Hola, yo quiero una casa para la familia.")), null) as Warn
        // The detected Spanish is reported against the voice's language, English(US), with both
        // languages also given in their display form.
        assertEquals(LanguageDetect(0, "Spanish", "English(US)", "Español", "English (US)"), warn.extra)
        // Text in the voice's own language gives no warning at all.
        assertEquals(null, repo.detectLanguage(TtsMode.Single, listOf(voice("This is the text of the voice.")), null))
    }
}
