package app.history.ui

import android.net.Uri
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.account2.appPreferences
import app.media.MediaProbe
import com.arthenica.mobileffmpeg.Config
import com.melvaria.history.databinding.ItemExportFileFormatBinding
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf
import api.BackEndForTests
import app.voice2.LocalVoiceSetting
import app.voice2.VoiceCloneInsertAction
import app.voice2.VoiceSetting
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import com.melvaria.history.databinding.FragmentHistoryAudioSubBinding
import com.melvaria.history.databinding.ItemHistoryFileBinding
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.melvaria.common.ui.CommonDialog
import com.melvaria.common.ui.CommonEditDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** History and export through the main screen: the events open the pages, the rows' icons act. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp") // the pages stack their views: a tall screen lays out every row of their lists
class HistoryScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun save(name: String, file: File = File(app.cacheDir, "$name.wav").apply { writeText(name) }) = runBlocking(Dispatchers.IO) {
        VoiceCloneInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "wav", file.name, name, Uri.fromFile(file).toString(),
            "en_adam", 1, "English", "calm", "Hello $name", "", "me", LocalVoiceSetting(), VoiceSetting(null, null, null))(null)
    }

    private fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) { if (cond()) return true; ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        return false
    }

    private fun start(): MainActivity = BackEndForTests.start().let { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun MainActivity.historyPage(): FragmentHistoryAudioSubBinding? = supportFragmentManager.fragments.filterIsInstance<HistoryAudioFragment>().firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<HistoryAudioSubFragment>()?.firstOrNull { it.page == 0 }?.takeIf { it.view != null }?.binding

    @Test
    fun theFilesIconOpensTheHistoryWhereARowIsRenamedAndDeleted() {
        save("Morning"); save("Noon"); save("Evening")
        val activity = start()
        activity.controller.onResult(4, null)
        var page: FragmentHistoryAudioSubBinding? = null
        fun row(name: String) = page!!.rvList.let { l -> (0 until l.childCount).map { ItemHistoryFileBinding.bind(l.getChildAt(it)) } }.firstOrNull { it.tvFileName.text.toString() == name }
        fun confirm() = ShadowLooper.idleMainLooper().also { (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnPositive.performClick() }
        assertTrue(until { page = activity.historyPage(); page != null && row("Morning") != null && row("Evening") != null })
        // Rename: the edit dialog's button hands the new name to the record.
        row("Evening")!!.ivEdit.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as CommonEditDialog).apply { binding.et.setText("Night"); binding.btn.performClick() }
        assertTrue(until { row("Night") != null && row("Evening") == null })
        // Delete one: confirmed in the dialog, the row goes.
        row("Noon")!!.ivDelete.performClick().also { confirm() }
        assertTrue(until { row("Noon") == null })
        // Batch: in selection mode the ticked row is deleted, the others stay.
        val tvSelect = activity.supportFragmentManager.fragments.filterIsInstance<HistoryAudioFragment>().single().binding.tvSelect
        tvSelect.performClick()
        assertTrue(until { row("Morning")?.rb?.isShown == true })
        row("Morning")!!.rb.performClick()
        page!!.btnDelete.performClick().also { confirm() }
        assertTrue(until { row("Morning") == null && row("Night") != null })
        // The batch ends selection mode: a row's export icon opens the export page for that record.
        assertTrue(until { row("Night")!!.ivDownload.isShown }.also { row("Night")!!.ivDownload.performClick() })
        assertTrue(until { activity.export()?.view != null && activity.export()!!.binding.etName.text.toString() == "Night" })
    }

    private fun MainActivity.export(): ExportFileFragment? = supportFragmentManager.fragments.filterIsInstance<ExportFileFragment>().firstOrNull()

    private fun exportPage(name: String, seconds: Int): MainActivity {
        val voice = File(app.cacheDir, "$name.wav")
        assertEquals(0, Config.nativeFFmpegExecute(arrayOf("-f", "lavfi", "-i", "sine=duration=$seconds", "-y", voice.path)))
        save(name, voice)
        val id = runBlocking { HistoryAudioSubFragment().apply { page = 0 }.historyAudioSource().first().first().id }
        return start().apply {
            controller.onResult(32, bundleOf("id" to id))
            assertTrue(until { export()?.view != null && export()!!.binding.etName.text.toString() == name })
        }
    }

    @Test
    fun theExportEventOpensThePageThatSavesTheChosenFormatAndShares() {
        val activity = exportPage("Tone", 2)
        val page = activity.export()!!.binding
        // The WAV row, then Save: the document picker's answer gets the converted file.
        assertTrue(until { page.rvFormat.childCount > 0 })
        (0 until page.rvFormat.childCount).map { ItemExportFileFormatBinding.bind(page.rvFormat.getChildAt(it)) }
            .first { it.tvFormatName.text.toString() == app.getString(R.string.format_wav) }.root.performClick()
        // A new format fills in the default name (the record's text); the user's name goes in after.
        assertTrue(until { page.etName.text.toString() == "Hello Tone" })
        page.etName.setText("Bell")
        page.btnSave.performClick()
        val shadow = shadowOf(activity)
        var picker: Intent? = null
        var chooser: Intent? = null
        assertTrue(until { shadow.nextStartedActivity?.takeIf { it.action == Intent.ACTION_CREATE_DOCUMENT }?.also { picker = it } != null })
        assertEquals("Bell.wav", picker!!.getStringExtra(Intent.EXTRA_TITLE))
        val saved = File(app.filesDir, "saved.wav")
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        assertTrue(until { saved.length() > 0 })
        // The page tells the user the file is saved.
        assertTrue(until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_success) })
        assertEquals(2.0, MediaProbe.getDuration(saved.path).toDouble(), 0.1)
        // A finished export remembers its format.
        assertTrue(until { appPreferences().getString("STRING_LAST_EXPORT_FORMAT", null) == app.getString(R.string.format_wav) })
        // Share hands the file on through the FileProvider (which keeps the roots of the first test of this JVM to use it: each test has its own data dir).
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        page.btnShare.performClick()
        assertTrue(until { shadow.nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals("content", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test
    fun theExportPagesStarsSendTheRatingWithTheVoice() {
        val sent = BackEndForTests.start().comments.size
        val page = exportPage("Rated", 1).export()!!.binding
        assertTrue(until { page.clRating.visibility == View.VISIBLE })
        // Four stars: the voice is uploaded and sent as 8 of 10 with the record's text and its voice (the name from the TTS
        // configuration's voice list stored at start); the page then shows its thanks.
        page.rating.rating = 4f
        assertTrue(until { page.clRatingComplete.visibility == View.VISIBLE })
        val comment = BackEndForTests.start().comments[sent]
        assertEquals(listOf("8", "Hello Rated", "Rated", "Adam:en_adam"),
            listOf(comment.getString("score"), comment.getString("text"), comment.getString("voice_name"), comment.getString("voice_id")))
    }
}
