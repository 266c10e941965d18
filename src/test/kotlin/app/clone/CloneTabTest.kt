package app.clone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.net.Uri
import api.BackEndForTests
import api.awaitAppSettings
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowMediaPlayer
import android.media.MediaMetadataRetriever
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import org.robolectric.shadows.util.DataSource
import app.ixnenex.PlayingStatus
import app.ixnenex.RecordingStatus
import app.ixnenex.SaveIxneNexSuccess
import app.ixnenex.TtsState
import app.convert.ConvertState
import app.tts.TtsAudioCache
import app.ui2.ContinueCloneDialog
import app.ui.VoiceoverFragment
import app.utils.NetUtils
import voice.DefaultUserProvider
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import app.account2.AccountManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import api.ServiceLocator
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.net.TMApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.MainTabsFragment
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog
import java.util.concurrent.TimeUnit

/** The Clone tab driven through the app's own screens (MainActivity, tab 2, its buttons), with the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloneTabTest {
    companion object {
        // Before the app starts, so that its start fetches the settings (the examples) from the stand-in.
        @BeforeClass @JvmStatic fun backEnd() { BackEndForTests.start() }
    }

    /** Idles the main looper in real time until [done] holds (at most [seconds]). */
    private fun await(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        return true
    }

    /** The next activity of [type] started (others started before it are passed over), then started itself. */
    private fun <T : Activity> follow(type: Class<T>, seconds: Int = 10): T {
        var intent: Intent? = null
        assertTrue(await(seconds) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.className == type.name })
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Three seconds of a [hz] tone, mono 16 kHz 16-bit WAV. */
    private fun wav(hz: Int = 440): ByteArray {
        val b = ByteBuffer.allocate(44 + 96000).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + 96000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(96000)
        for (i in 0 until 48000) b.putShort((Math.sin(i * 2 * Math.PI * hz / 16000) * 8000).toInt().toShort())
        return b.array()
    }

    /** [text] spoken by espeak-ng: a WAV file, or with [rate] its raw mono 16-bit samples at that rate (what a microphone gives). */
    private fun speech(text: String, rate: Int? = null): java.io.File {
        val wav = java.io.File.createTempFile("speech", ".wav")
        assertEquals(0, ProcessBuilder("espeak-ng", "-w", wav.path, text).start().waitFor())
        if (rate == null) return wav
        val raw = java.io.File.createTempFile("speech", ".raw")
        assertEquals(0, ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", wav.path, "-f", "s16le", "-ac", "1", "-ar", "$rate", raw.path).start().waitFor())
        return raw
    }

    /** A new account made through the app's sign-up, once the app's start has set up its account store. */
    private fun signUp() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(await { app.account2.PreferenceStore.getInstance().getBoolean("HAS_UPGRADE_ACCOUNT", false) })
        api.offMain { AccountManager.registerAndLogin("clone${System.nanoTime()}@example.org", NetUtils.encryptPassword("secret12"), "Cl") }
        assertTrue(await { AccountManager.currentAccount() != null })
    }

    /** Clicks view [id] of the trial clone page's first plan, once the list has laid out the row of the plan's current state (the list diffs off the main thread). */
    private fun click(page: ExperienceCloneActivity, id: Int) {
        var view: View? = null
        val rows = (page.binding.rv.adapter as app.ixnenex.CloneItemAdapter).differ
        assertTrue(await {
            view = page.binding.rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(id)
            rows.currentList.getOrNull(0) == page.viewModel.itemsState.value[0] && !page.binding.rv.hasPendingAdapterUpdates() && view?.isShown == true
        })
        view!!.performClick()
    }

    /** Saves the first plan of the trial clone [page]; the Clone tab's My voices then lists the clone. */
    private fun saveAndFindUnderMyVoices(page: ExperienceCloneActivity) {
        assertTrue(await(30) { page.viewModel.itemsState.value[0] is TtsState })
        click(page, R.id.btn_tts_save)
        assertTrue(await(30) { page.viewModel.itemsState.value[0] is SaveIxneNexSuccess })
        val clone = cloneTab()
        clone.binding.tabTop.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the pager scrolls to the page before it makes it
        val mine = clone.childFragmentManager.fragments.filterIsInstance<MyVoiceFragment>().single()
        val voiceId = page.viewModel.responses[0]!!.voiceId
        assertTrue(await { mine.adapter.list.any { (it as AbstractIxneNex).voiceId == voiceId } })
    }

    private fun cloneTab(): IxneNexFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        tabs.binding.indicator.getTabAt(2)!!.view.performClick()
        var clone: IxneNexFragment? = null
        assertTrue(await { clone = tabs.childFragmentManager.fragments.filterIsInstance<IxneNexFragment>().firstOrNull(); clone?.isResumed == true })
        return clone!!
    }

    private fun recordingPage(): AddIxneNexActivity {
        val examples = cloneTab().childFragmentManager.fragments.filterIsInstance<CloneExampleFragment>().single()
        examples.requireView().findViewById<View>(R.id.btn_create)!!.performClick()
        val choice = follow(VoiceCloningActivity::class.java)
        choice.findViewById<View>(R.id.btn_record_audio)!!.performClick()
        val add = follow(AddIxneNexActivity::class.java)
        // The page shows its first clip once the clip list is read (it looks every 50 ms of the main looper's clock);
        // a take started before that is overwritten by the page's idle state.
        assertTrue(await { add.viewModel.clipStore.items != null })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return add
    }

    /** The examples are the stand-in's (stubs/server/app_config.json), stored at the app's start; one plays its clone track. */
    @Test
    fun theExamplesShowAndPlayAndCreateLeadsToRecordingOrFiles() {
        awaitAppSettings()
        val examples = cloneTab().childFragmentManager.fragments.filterIsInstance<CloneExampleFragment>().single()
        assertTrue(await { examples.binding.rvCloneExample.adapter?.itemCount == 2 })
        val url = examples.viewModel.cloneExamples.value!![0].aiAudioUrl
        // The stand-in speaks the example's line; Robolectric's player is told the length of what it plays.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertEquals("audio/mpeg", it.header("Content-Type")) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), ShadowMediaPlayer.MediaInfo(3000, 0))
        var row: View? = null
        assertTrue(await { row = examples.binding.rvCloneExample.findViewHolderForAdapterPosition(0)?.itemView; row != null })
        row!!.findViewById<View>(R.id.ai_area)!!.performClick()
        assertTrue(await { examples.viewModel.cloneExamples.value!![0].aiStatus == PlayState.PLAYING })
        examples.requireView().findViewById<View>(R.id.btn_create)!!.performClick()
        val choice = follow(VoiceCloningActivity::class.java)
        choice.findViewById<View>(R.id.btn_record_audio)!!.performClick()
        val add = follow(AddIxneNexActivity::class.java)
        // The first prompt shows once the clone languages have come from the back end.
        assertTrue(await { add.binding.tvSpeechText.text.toString() == add.getString(R.string.content_clone_record_voice_1) })
        choice.findViewById<View>(R.id.btn_upload_audio)!!.performClick()
        follow(FileCloneActivity::class.java)
    }

    @Test
    fun myVoicesAsksForASignInWithoutAnAccount() {
        val tabs = cloneTab().binding.tabTop
        val boldSize = tabs.resources.getDimension(com.melvaria.base.R.dimen.sp_18)
        fun bold() = (0..1).map { (tabs.getTabAt(it)!!.customView as TextView).textSize == boldSize }
        tabs.getTabAt(1)!!.view.performClick()
        follow(LoginActivity::class.java)
        // The touched tab reads bold and the other plain, also when it is touched again.
        assertEquals(listOf(false, true), bold())
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(listOf(false, true), bold())
    }

    @Test
    fun myVoicesListsTheAccountsCloneAndUsingItGoesToTheVoiceoverTab() {
        // A fresh install has no profile row; the app's start makes it (earlier tests of this run may have left one).
        MelvaRiaDB.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM UserParameter")
        runBlocking { app.voice2.DatabaseSeeder().seed() }
        MelvaRiaDB.getInstance().openHelper.writableDatabase
            .execSQL("INSERT OR IGNORE INTO Context (id, userAccount, userToken, guestToken) VALUES (0, 'default', '', '')")
        api.offMain { AccountManager.loginVisitor() }
        assertTrue(await { AccountManager.getNewAccount()?.accountEmail == voice.DefaultUserProvider.getEmail() })
        // The account's own clone: made and saved with the account's session.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("model_type", "1").addFormDataPart("locale", "en-US")
            .addFormDataPart("name", "Mine").addFormDataPart("files", "s.wav", wav().toRequestBody()).build()
        val made = OkHttpClient().newCall(Request.Builder().url(BackEndForTests.backEnd.baseUrl() + "/app/v2/trial-clone")
            .header("Authorization", "Bearer " + AccountManager.getUserToken()).post(body).build()).execute().use { it.body!!.string() }
        runBlocking { ServiceLocator.getClient().retrofit.create(TMApi::class.java).updateTrialClone(JSON.parseObject(made).getJSONObject("data").getString("voiceId"), 6) }
        val clone = cloneTab()
        clone.binding.tabTop.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the pager scrolls to the page before it makes it
        val mine = clone.childFragmentManager.fragments.filterIsInstance<MyVoiceFragment>().single()
        assertTrue(await { mine.adapter.list.size == 1 && mine.binding.rvList.findViewHolderForAdapterPosition(0) != null })
        val row = mine.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mine", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        row.performClick()
        val tabs = clone.requireParentFragment() as MainTabsFragment
        assertTrue(await { tabs.binding.indicator.selectedTabPosition == 0 })
        // The start made the user's profile row (the welcome text); Use wrote the clone into it.
        val voiceover = tabs.childFragmentManager.fragments.filterIsInstance<app.ui.VoiceoverFragment>().single()
        assertTrue(await { voiceover.binding.tvVoiceName.text.toString() == "Mine" })
        assertEquals(voiceover.getString(com.melvaria.common.R.string.new_comer_welcome_content), voiceover.binding.etText.text.toString())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    fun twoSharedFilesAreImportedClonedInTheChosenLanguageAndSaved() {
        signUp()
        val files = listOf(440, 660).map { java.io.File.createTempFile("shared", ".wav").apply { writeBytes(wav(it)) } }
        val intent = Intent(RuntimeEnvironment.getApplication(), FileCloneActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { android.net.Uri.fromFile(it) }))
        val page = Robolectric.buildActivity(FileCloneActivity::class.java, intent).setup().get()
        assertTrue(await { page.viewModel.itemsState.value.size == 2 })
        page.findViewById<View>(R.id.tv_clone)!!.performClick()
        // The language dialog (the languages come from the back end); its button starts the trial clone page.
        assertTrue(await { ShadowDialog.getLatestDialog() is SelectCloneLanguageDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive)!!.performClick()
        // The file page then finishes (reopening the main screen when none is open); the trial clone page sends the imported copies.
        val clone = follow(ExperienceCloneActivity::class.java)
        assertTrue(await(30) { clone.viewModel.responses.all { it != null } })
        saveAndFindUnderMyVoices(clone)
    }

    /** A shared recording of more than five minutes is cut in halves of at most five before it is sent. */
    @Test
    fun aSharedRecordingOfSixMinutesIsSentInTwoHalves() {
        val long = java.io.File.createTempFile("long", ".wav")
        assertEquals(0, ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=16000:duration=330", long.path).start().waitFor())
        val intent = Intent(RuntimeEnvironment.getApplication(), FileCloneActivity::class.java).setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(long))
        val page = Robolectric.buildActivity(FileCloneActivity::class.java, intent).setup().get()
        assertTrue(await { page.viewModel.itemsState.value.size == 1 })
        val parts = runBlocking { page.viewModel.prepareWavChunks() }
        assertEquals(listOf(165, 165), parts.map { Math.round(app.media.MediaProbe.getDuration(it.path).toFloat()) })
    }

    /**
     * Signed up, two takes are recorded on the recording page's first two prompts (the microphone hears espeak-ng), kept and
     * cloned in both plans; the first plan's preview speaks, Save keeps it for the account (My voices lists it), Use makes it
     * the chosen voice and opens the main screen, whose Voiceover tab then speaks a text in it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // the page stacks its views: a tall screen lays out both plans' rows
    fun aRecordedCloneIsPreviewedSavedListedUsedAndSpeaksOnTheVoiceoverTab() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        signUp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val add = recordingPage()
        // A take: the microphone hears [text] (espeak-ng at a microphone's pace: each read waits for its samples, 88.2 bytes
        // a millisecond, then silence), the second click ends it and the page keeps it, ready to play.
        fun take(text: String) {
            val pcm = speech(text, 44100).readBytes()
            var read = 0
            ShadowAudioRecord.setSourceProvider { object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    val n = minOf(size, pcm.size - read)
                    Thread.sleep(if (n <= 0) 10L else n / 88L)
                    if (n > 0) System.arraycopy(pcm, read, data, offset, n).also { read += n }
                    return maxOf(n, 0)
                }
            } }
            add.findViewById<View>(R.id.btn_record_audio)!!.performClick()
            assertTrue(await(20) { add.recordStatus == RecordingStatus(1) && read == pcm.size })
            // Robolectric reads no media: the take's length is given for its file.
            ShadowMediaMetadataRetriever.addMetadata(add.viewModel.clipStore.getItem(add.currentPage)!!.rawFile.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${pcm.size / 88}")
            add.findViewById<View>(R.id.btn_record_audio)!!.performClick()
            assertTrue(await(20) { add.recordStatus == PlayingStatus(0) })
        }
        take("Hello, this is my own voice, recorded for a clone of it.")
        // Next, once the page has its three prompts (the clone languages' texts), opens the second prompt's page.
        assertTrue(await { add.speechTexts.size == 3 })
        add.binding.btnNext.performClick()
        assertTrue(await { add.viewModel.getCurrentIndex() == 1 && add.recordStatus == RecordingStatus(0) })
        take("I read this so that the app can learn how I speak.")
        assertEquals(2, add.viewModel.getRecordedCount())
        add.binding.btnClone.performClick()
        val page = follow(ExperienceCloneActivity::class.java)
        assertTrue(await(30) { page.viewModel.responses.all { it != null } })
        assertTrue(page.viewModel.responses.all { it!!.voiceId.startsWith("clone_") && it.locale == "en-US" })
        val voiceId = page.viewModel.responses[0]!!.voiceId
        assertTrue(await { page.viewModel.itemsState.value[0] is TtsState })
        click(page, R.id.btn_tts_play)
        assertTrue(await(60) { (page.viewModel.itemsState.value[0] as TtsState).ttsUIState == ConvertState.PLAY_IDLE })
        saveAndFindUnderMyVoices(page)
        click(page, R.id.btn_success)
        val main = follow(MainActivity::class.java, 20)
        val user = { runBlocking(kotlinx.coroutines.Dispatchers.IO) { MelvaRiaDB.getInstance().accountDao().getUserParameter(DefaultUserProvider.defaultUser()) } }
        assertEquals(voiceId, user()?.speaker)
        ShadowLooper.idleMainLooper()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        val voiceover = tabs.childFragmentManager.fragments.filterIsInstance<VoiceoverFragment>().single()
        // The editor's text (the welcome text of the new profile) is converted in the cloned voice.
        val spoken = { MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT content FROM HistoryAudioConfig WHERE speaker = ?", arrayOf(voiceId)).use { it.count > 0 } }
        voiceover.binding.btnConvert.performClick()
        // The day's first conversion offers the limited-time package instead; the next one converts.
        assertTrue(await(60) { voiceover.purchaseDialog?.isShowing == true || spoken() })
        voiceover.purchaseDialog?.takeIf { it.isShowing }?.run { dismiss(); voiceover.binding.btnConvert.performClick() }
        assertTrue(await(60) { spoken() })
    }

    /** A kept take makes the Clone tab offer to continue; Continue reopens the recording page with the take. */
    @Test
    fun continueOnAKeptDraftReopensTheRecordingWithItsClips() {
        val dir = runBlocking { TtsAudioCache.ixneNexFile() }.apply { mkdirs() }
        TtsAudioCache.speechFile(0, dir).writeBytes(wav())
        val clone = cloneTab()
        var dialog: ContinueCloneDialog? = null
        assertTrue(await { dialog = clone.childFragmentManager.fragments.filterIsInstance<ContinueCloneDialog>().firstOrNull(); dialog?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.btn_positive)!!.performClick()
        val add = follow(AddIxneNexActivity::class.java)
        assertTrue(await { add.recordStatus == PlayingStatus(0) })
        assertTrue(add.viewModel.clipStore.getItem(0)!!.isRecorded())
    }

    @Test
    fun aSharedFileThatIsNoAudioStaysAnErrorRowAndTheOtherIsCloned() {
        signUp()
        val good = java.io.File.createTempFile("shared", ".wav").apply { writeBytes(wav()) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FileCloneActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(android.net.Uri.fromFile(good), android.net.Uri.fromFile(java.io.File.createTempFile("notes", ".txt"))))
        val page = Robolectric.buildActivity(FileCloneActivity::class.java, intent).setup().get()
        assertTrue(await { page.viewModel.itemsState.value.let { it.size == 2 && it.count { item -> item.sourceFile == null } == 1 } })
        page.findViewById<View>(R.id.tv_clone)!!.performClick()
        assertTrue(await { ShadowDialog.getLatestDialog() is SelectCloneLanguageDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive)!!.performClick()
        assertEquals(1, follow(ExperienceCloneActivity::class.java).intent.getStringArrayListExtra("EXTRA_FILE_PATHS")!!.size)
    }
}
