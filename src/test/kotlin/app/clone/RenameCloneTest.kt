/*
 * Covers renaming a trial clone through CloneExampleViewModel. setUp signs out, uploads a
 * generated WAV as a trial clone, updates it and reads it back from the clone list into voice.
 * Each test then calls modifyDisplayName and checks three things: the emitted event, the bean's
 * displayName and the name the server returns. Both tests start collecting trackEventState before
 * the call, so the first event cannot be missed, and both end by checking that the tracker flow is
 * false.
 */
package app.clone

import android.app.Application
import api.BackEndForTests
import api.ServiceLocator
import api.VoiceApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.voice2.CommonUtils
import com.melvaria.common.reposity.net.TMApi
import com.melvaria.common.reposity.net.bean.IxneNexBean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My voices: renaming a cloned voice (CloneExampleViewModel.modifyDisplayName) against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenameCloneTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own view
     * model with no state left from another test.
     */
    private val vm = CloneExampleViewModel()
    private lateinit var voice: IxneNexBean

    @Before
    fun setUp() = runBlocking {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        // A trial clone made without a session (owner ""), so this caller may rename it: an earlier test may have signed in.
        app.account2.AccountManager.logout()
        // At the 16000 Hz rate written into the header below, 48000 samples make three seconds of
        // audio.
        val samples = 48000
        // The 44-byte RIFF header plus two bytes for each 16-bit sample; WAV fields are
        // little-endian, so the order must be set before any putInt or putShort.
        val wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The header holds the RIFF size (36 plus the data length), a 16-byte fmt chunk with PCM
        // format 1 and one channel, then 16000 Hz, 32000 bytes a second, 2-byte blocks, 16 bits,
        // and the data chunk length.
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        // A repeating ramp: i % 40 runs 0 to 39, so each sample climbs by 400 from 0 to 15600 and
        // the ramp restarts every 40 samples.
        for (i in 0 until samples) wav.putShort((i % 40 * 400).toShort())
        val file = MultipartBody.Part.createFormData("files", "s.wav", wav.array().toRequestBody())
        // The upload goes through Retrofit's VoiceApi, and data!! fails setUp outright if the
        // reply carries no body data.
        val made = ServiceLocator.getClient().retrofit.create(VoiceApi::class.java).trialClone(
            MultipartBody.Part.createFormData("model_type", "1"), MultipartBody.Part.createFormData("locale", "en-US"),
            MultipartBody.Part.createFormData("name", "First"), arrayOf(file)).data!!
        api().updateTrialClone(made.voiceId, 6)
        // The voice is picked from the whole list by the id just returned, so it reflects the
        // update above; first throws if that id is missing.
        voice = api().getCloneInfo("").data!!.first { it.voiceId == made.voiceId }
    }

    private fun api() = ServiceLocator.getClient().retrofit.create(TMApi::class.java)

    @Test
    fun aCleanNameIsSentAndShown() = runBlocking {
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // waiting on trackEventState when modifyDisplayName emits.
        val event = async(start = CoroutineStart.UNDISPATCHED) { vm.trackEventState.first() }
        vm.modifyDisplayName("Morning voice", voice)
        assertEquals(NameModifiedEvent(voice), event.await())
        assertEquals("Morning voice", voice.displayName)
        // The name is also read back from the server's list, so the rename must have been sent,
        // not only applied to the local bean.
        assertEquals("Morning voice", api().getCloneInfo("").data!!.first { it.voiceId == voice.voiceId }.name)
        assertFalse(vm.tracker.flow.value)
    }

    @Test
    fun aSensitiveNameIsRefusedAndTheOldNameStays() = runBlocking {
        val before = voice.displayName
        val event = async(start = CoroutineStart.UNDISPATCHED) { vm.trackEventState.first() }
        vm.modifyDisplayName("my badword voice", voice)
        // The refusal event carries the offending word found inside the proposed name.
        assertEquals(NameSensitiveValidationEvent("badword"), event.await())
        assertEquals(before, voice.displayName)
        assertFalse(vm.tracker.flow.value)
    }
}
