/*
 * Checks VoiceRepository's region lookups and questionnaire URL with BackEndForTests started and
 * both app contexts set to the Robolectric application. fetchRemoteVoice returns only what the
 * back end answers, and null for an unknown region. loadVoice falls back to the bundled asset's
 * voice in that case. getQuestionnaireUrl prefers the questionnaireUrl of a stored AppConfig row
 * and otherwise returns a fixed fallback.
 */
package voice

import android.app.Application
import api.BackEndForTests
import app.base_global.GlobalApp
import app.voice2.AppConfig
import com.melvaria.common.reposity.db.MelvaRiaDB
import app.voice2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The default voice for the region, from the back-end stand-in, with the bundled asset as fallback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultVoiceTest {
    @Before
    fun setUp() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun regionGetsItsDefaultVoiceFromTheBackEnd() = runBlocking {
        assertEquals("es_pablo", VoiceRepository.fetchRemoteVoice("es_MX")?.voice_id)
        assertEquals("zh_mei", VoiceRepository.loadVoice("zh_CN")?.voice_id)
    }

    @Test
    fun unknownRegionFallsBackToTheBundledVoice() = runBlocking {
        assertNull(VoiceRepository.fetchRemoteVoice("xx_QQ"))
        assertEquals("en_adam", VoiceRepository.loadVoice("xx_QQ")?.voice_id)
    }

    @Test
    fun questionnaireUrlComesFromTheStoredConfigElseTheFallback() = runBlocking(Dispatchers.IO) {
        // No stored config yet (an earlier test of this JVM may have stored the stand-in's).
        val db = MelvaRiaDB.getInstance()
        db.openHelper.writableDatabase.execSQL("DELETE FROM AppConfig")
        assertEquals("https://questionnaire.example/form", VoiceRepository.getQuestionnaireUrl())
        // The other fields are filled with empty values; the lookup is expected to return this
        // row's questionnaireUrl.
        val config = AppConfig(1, "t", "https://q.example/mine", 0, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), false, false, null, null, "[]")
        // The write goes through the DAO's upsert adapter inside a transaction, the same path the
        // app config test in MelvaRiaDBTest uses.
        db.runInTransaction { db.ttsConfigDaoHolder().upsertAdapter.insert(config) }
        assertEquals("https://q.example/mine", VoiceRepository.getQuestionnaireUrl())
    }
}
