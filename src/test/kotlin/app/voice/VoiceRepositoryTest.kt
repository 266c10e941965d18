/*
 * Checks VoiceRepository's default voice for new lines. With the default locale switched to
 * Spanish (Mexico), fetchDefaultVoiceInfo returns es_pablo from the test back end, and a second
 * call returns the same instance. resolveVoiceItem is then given a line built with that voice and
 * must set its speech text.
 */
package app.voice

import android.app.Application
import api.BackEndForTests
import app.base_global.GlobalApp
import app.voice2.CommonUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A multi-voice line starts with the region's default voice from the back end, fetched once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRepositoryTest {
    @Test
    fun newLinesGetTheRegionsDefaultVoiceOnce() = runBlocking {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("es", "MX"))
        val repository = VoiceRepository(CoroutineScope(Dispatchers.IO))
        // The locale is restored in finally, so a failed fetch does not leave es-MX as the default
        // for later tests.
        val first = try { repository.fetchDefaultVoiceInfo() } finally { Locale.setDefault(locale) }
        assertEquals("es_pablo", first?.voice_id)
        assertSame(first, repository.fetchDefaultVoiceInfo())
        val line = MultiVoiceItem(first, null)
        repository.resolveVoiceItem(line, "Hola")
        assertEquals("Hola", line.speechText)
    }
}
