/*
 * Tests VoiceCloneViewModel2 and the helpers around it. setUp points the shared contexts at the
 * Robolectric application and builds a fresh view model, and wav writes a real tone file for
 * upload. CloneSampleUpload sends the pending samples for one row of itemsState. It stores the
 * server's reply in vm.responses at that row's index and replaces the row with either a TtsState
 * or a CloneWarnItem. The other tests convert a preview, edit its text with SettingsUpdateLambda,
 * save with SaveCloneTask and map error codes with CloneErrorLambda, each reading the row back
 * from itemsState.
 */
package app.ixnenex

import android.app.Application
import api.BackEndForTests
import android.os.Looper
import app.convert.ConvertState
import app.voice2.CommonUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import app.banner.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The trial ("experience") clone: VoiceCloneViewModel2 and CloneSampleUpload against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrialCloneTest {
    /**
     * Rebuilt in setUp, so rows and responses never carry from one test into the next.
     */
    private lateinit var vm: VoiceCloneViewModel2

    @Before
    fun setUp() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        // The database reads this context: without it AccountManager fails to initialise for every later test of this JVM.
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        vm = VoiceCloneViewModel2(RuntimeEnvironment.getApplication())
    }

    /** A mono 16 kHz 16-bit WAV of [seconds] of a 440 Hz tone. */
    private fun wav(seconds: Double): String {
        // 16000 samples a second: 3.0 s gives 48000 samples, 1.0 s gives 16000.
        val samples = (16000 * seconds).toInt()
        // A 44-byte header plus two bytes for each sample, in WAV's little-endian order.
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        // A sine at 440 Hz sampled at 16000 Hz, with amplitude 8000, well inside the 16-bit range.
        for (i in 0 until samples) b.putShort((Math.sin(i * 2 * Math.PI * 440 / 16000) * 8000).toInt().toShort())
        // A temp file's path is returned, since pendingItems holds paths.
        return File.createTempFile("sample", ".wav").apply { writeBytes(b.array()) }.path
    }

    @Test
    fun samplesAreClonedAndTheSampleTextIsShownInThePlansRow() = runBlocking {
        // The locale is set before the upload and comes back in the reply.
        vm.locale = "es-ES"
        vm.pendingItems = listOf(wav(3.0))
        // Row 1 is uploaded so that index 0 stays empty, which the last assertion checks.
        val plan = vm.itemsState.value[1]
        CloneSampleUpload(vm, plan).upload()
        val response = vm.responses[1]!!
        assertTrue(response.voiceId.startsWith("clone_"))
        assertEquals("es-ES", response.locale)
        assertEquals(plan.model, response.plan)
        val row = vm.itemsState.value[1] as TtsState
        // The plan's row now shows the sample text the server returned.
        assertEquals(response.sample_txt, row.content)
        assertNull(vm.responses[0])
    }

    @Test
    fun thePreviewIsSpokenInTheTrialVoice() = runBlocking {
        vm.pendingItems = listOf(wav(3.0))
        CloneSampleUpload(vm, vm.itemsState.value[0]).upload()
        // The conversion finishes asynchronously, so the loop below polls for it.
        vm.convert(vm.itemsState.value[0] as TtsState, true)
        var row = vm.itemsState.value[0] as TtsState
        // Up to 100 polls with 100 ms sleeps, about ten seconds; each poll idles the main looper
        // so posted state updates land, stopping once the row leaves CONVERT_LOADING.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            row = vm.itemsState.value[0] as TtsState
            if (row.ttsUIState != ConvertState.CONVERT_LOADING) break
            Thread.sleep(100)
        }
        assertEquals(ConvertState.PLAY_IDLE, row.ttsUIState)
        assertTrue(row.playSource.toString().endsWith(".mp3"))
    }

    @Test
    fun editingThePreviewedTextAsksForANewConversion() {
        val model = vm.itemsState.value[0].model
        // The row is first put in PLAY_IDLE, as if it had already been previewed.
        vm.updateItem(model) { (it as TtsState).copy(ttsUIState = ConvertState.PLAY_IDLE) }
        vm.updateItem(model, SettingsUpdateLambda("Hola", 0))
        val row = vm.itemsState.value[0] as TtsState
        assertEquals("Hola", row.content)
        // Changing the text of a previewed row sends it back to CONVERT_IDLE.
        assertEquals(ConvertState.CONVERT_IDLE, row.ttsUIState)
        vm.updateItem(model) { (it as TtsState).copy(ttsUIState = ConvertState.CONVERT_LOADING) }
        vm.updateItem(model, SettingsUpdateLambda("Adios", 0))
        // While a conversion is loading, an edit leaves the state untouched.
        assertEquals(ConvertState.CONVERT_LOADING, (vm.itemsState.value[0] as TtsState).ttsUIState)
    }

    @Test
    fun aTooShortSampleTurnsTheRowIntoAWarningWithoutRetry() = runBlocking {
        // A one-second sample is rejected as too short: the row becomes a warning with no retry
        // button text and no response is stored.
        vm.pendingItems = listOf(wav(1.0))
        CloneSampleUpload(vm, vm.itemsState.value[0]).upload()
        val row = vm.itemsState.value[0] as CloneWarnItem
        assertEquals(CommonUtils.appContext.getString(com.melvaria.android.R.string.experience_clone_voice_error_1), row.hintText)
        assertEquals("", row.btnText)
        assertNull(vm.responses[0])
    }

    @Test
    fun savingWithoutAnAccountKeepsNothing() = runBlocking {
        // An earlier test of this JVM may have left an account signed in.
        app.account2.AccountManager.logout()
        vm.pendingItems = listOf(wav(3.0))
        CloneSampleUpload(vm, vm.itemsState.value[0]).upload()
        val row = vm.itemsState.value[0] as TtsState
        // SaveCloneTask runs on the row just produced by the upload.
        SaveCloneTask(row, vm).run()
        // No signed-in account: after the wait the row stays as it was (no success row).
        assertEquals(row, vm.itemsState.value[0])
    }

    @Test
    fun onlyNetworkAndServerErrorsOfferARetry() {
        val plan = vm.itemsState.value[0]
        val ctx = CommonUtils.appContext
        // Code 503 maps to the network error with a retry button, while 400 maps to the unknown
        // error with empty button text.
        val net = CloneErrorLambda(503, plan).invoke(plan) as CloneWarnItem
        assertEquals(ctx.getString(com.melvaria.common.R.string.error_network), net.hintText)
        assertEquals(ctx.getString(com.melvaria.common.R.string.retry), net.btnText)
        val other = CloneErrorLambda(400, plan).invoke(plan) as CloneWarnItem
        assertEquals(ctx.getString(com.melvaria.common.R.string.error_un_know), other.hintText)
        assertEquals("", other.btnText)
    }

    /** The purchase-retry dialog's button closes it and turns autoplay on only after code 4 (not 9). */
    @Test
    fun purchaseRetryClosesTheDialogAndSetsAutoplayForCode4() {
        // The dialog needs a FragmentActivity's fragment manager to be shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each code is paired with the autoplay value its button should report.
        for ((code, expected) in listOf(4 to true, 9 to false)) {
            val dialog = MessageDialog().apply { show(activity.supportFragmentManager) }
            shadowOf(Looper.getMainLooper()).idle()
            var autoPlay: Boolean? = null
            // The lambda records the autoplay flag passed to it, and the result is invoked on the
            // shown dialog.
            CloneErrorLambda({ on: Boolean -> autoPlay = on }, code).invoke(dialog)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, autoPlay)
            // The dialog is dismissed for both codes.
            assertFalse(dialog.isAdded)
        }
    }
}
