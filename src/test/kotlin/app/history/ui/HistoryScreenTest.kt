package app.history.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.BackEndForTests
import app.voice2.LocalVoiceSetting
import app.voice2.VoiceCloneInsertAction
import app.voice2.VoiceSetting
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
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

/** History and export (J33-J37) through the main screen: the events open the pages, the rows' icons act. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun save(name: String) = runBlocking(Dispatchers.IO) {
        val file = File(app.cacheDir, "$name.wav").apply { writeText(name) }
        VoiceCloneInsertAction(MelvaRiaDB.downloadFileDao(), "tts", "wav", file.name, name, Uri.fromFile(file).toString(),
            "Ann", 1, "English", "calm", "Hello $name", "", "me", LocalVoiceSetting(), VoiceSetting(null, null, null))(null)
    }

    private fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        return cond()
    }

    private fun start(): MainActivity {
        BackEndForTests.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun MainActivity.historyList(): RecyclerView? = supportFragmentManager.fragments.filterIsInstance<HistoryAudioFragment>().firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<HistoryAudioSubFragment>()?.firstOrNull { it.page == 0 }?.takeIf { it.view != null }?.binding?.rvList

    @Test
    fun theFilesIconOpensTheHistoryWhereARowIsRenamedAndDeleted() {
        save("Morning"); save("Evening")
        val activity = start()
        activity.controller.onResult(4, null)
        val list = activity.let { a -> var l: RecyclerView? = null; until { l = a.historyList(); (l?.childCount ?: 0) == 2 }; l!! }
        fun row(i: Int) = ItemHistoryFileBinding.bind(list.getChildAt(i))
        assertEquals("Evening", row(0).tvFileName.text.toString())
        // Rename: the edit dialog's button hands the new name to the record.
        row(0).ivEdit.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as CommonEditDialog).apply { binding.et.setText("Night"); binding.btn.performClick() }
        assertTrue(until { row(0).tvFileName.text.toString() == "Night" })
        // Delete: confirmed in the dialog, the row goes.
        row(1).ivDelete.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnPositive.performClick()
        assertTrue(until { list.childCount == 1 })
        assertEquals("Night", row(0).tvFileName.text.toString())
    }
}
