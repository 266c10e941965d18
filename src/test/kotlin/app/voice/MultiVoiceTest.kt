/*
 * Runs the whole main screen under Robolectric against the test back end and drives the
 * Multi-voice tab as a user would. The tests open the tab, add and edit lines, and pick a line's
 * voice from the voice list. They also search and filter that list, convert lines into one history
 * record, seek the result and open the purchase page. Every check goes through waitFor, which
 * idles the main looper until a read yields a value, because lists, fragments and back-end replies
 * arrive asynchronously. openTab and openVoiceList are the shared entry points, and most tests
 * start from the screen they return.
 */
package app.voice

import androidx.recyclerview.widget.RecyclerView
import api.BackEndForTests
import app.account2.AccountManager
import app.ui.MainTabsFragment
import app.utils.NetUtils
import app.viewmodel.LanguageViewHolder
import app.history.ui.HistoryAudioFragment
import app.viewmodel.FilterClassUiBean
import app.viewmodel.FilterDialogFragment
import app.viewmodel.SelectVoiceFragment
import app.viewmodel.ThirdClassGroupBean
import com.melvaria.android.ui.select.ChooseLanguageActivity
import org.robolectric.Shadows.shadowOf
import app.viewmodel.VoiceListViewHolder
import app.viewmodel.VoiceSecondFragment
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import api.awaitAppSettings
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Multi-voice tab and the voice list it opens for a line, from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the pages stack their views: a tall screen lays out every row of their lists
class MultiVoiceTest {
    companion object {
        // Before the app starts, so that its start fetches the settings (the voice-list languages) from the stand-in.
        @BeforeClass @JvmStatic fun backEnd() { BackEndForTests.start() }
    }

    /**
     * Each round runs main-looper work due within the next second, returns the first non-null
     * result of read, and otherwise sleeps 50 ms; after 20 seconds it fails with "timed out".
     */
    private fun <T> waitFor(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /**
     * Waits for a view holder at position, which exists only once the RecyclerView has laid that
     * row out; the tall screen configured on the class lets rows far down a list be laid out.
     */
    private fun row(list: RecyclerView, position: Int = 0) = waitFor { list.findViewHolderForAdapterPosition(position) }

    /** The main screen, its Multi-voice tab picked; the page once its first line (the default voice) is there. */
    private fun openTab(): MultiVoiceFragment {
        // The back end is started again here, as well as before the class, ahead of building the
        // main activity and running its pending main-looper work.
        BackEndForTests.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        // Tab index 1 is selected, and the page is returned only once its adapter holds at least
        // one line.
        tabs.binding.indicator.getTabAt(1)!!.select()
        return waitFor { tabs.childFragmentManager.fragments.filterIsInstance<MultiVoiceFragment>().firstOrNull()?.takeIf { it.adapter.items.isNotEmpty() } }
    }

    @Test
    fun theTabStartsWithALineInTheDefaultVoiceAndAddsLines() {
        val fragment = openTab()
        // The fresh tab holds exactly one line; Add line appends a second that starts with the
        // same voice as the first.
        assertEquals(1, fragment.binding.rvList.adapter!!.itemCount)
        fragment.binding.btnAddLine.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, fragment.adapter.items.size)
        assertEquals(fragment.adapter.items[0].voice, fragment.adapter.items[1].voice)
    }

    @Test
    fun aLineIsEditedOnTheFullScreenEditor() {
        val fragment = openTab()
        val activity = fragment.requireActivity()
        (row(fragment.binding.rvList) as MultiVoiceViewHolder).binding.ivExpansion.performClick()
        // The editor is added to the activity's fragment manager, not the tab's, and is used only
        // once resumed so the text goes into a live view.
        val editor = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().firstOrNull()?.takeIf { it.isResumed } }
        editor.vb.editBox.text = "Good morning, everyone."
        editor.vb.btnConfirm.performClick()
        // Three separate waits follow: the line's text reaches the adapter, the editor fragment is
        // removed, and the row's input field shows the new text once the row is bound again.
        waitFor { fragment.adapter.items[0].speechText.takeIf { it == "Good morning, everyone." } }
        waitFor { activity.supportFragmentManager.fragments.none { it is TextEditFragment }.takeIf { it } }
        waitFor { (row(fragment.binding.rvList) as MultiVoiceViewHolder).binding.edtInput.text.toString().takeIf { it == "Good morning, everyone." } }
    }

    /** The voice list, opened for the first line of the Multi-voice tab, and its shown page. */
    private fun openVoiceList(fragment: MultiVoiceFragment): Pair<SelectVoiceFragment, VoiceSecondFragment> {
        (row(fragment.binding.rvList) as MultiVoiceViewHolder).binding.vVoiceClickArea.performClick()
        // SelectVoiceFragment sits in the activity's fragment manager, while the page holding the
        // voices is one of its children; the resumed child is taken as the shown page.
        val select = waitFor { fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<SelectVoiceFragment>().firstOrNull() }
        return select to waitFor { select.childFragmentManager.fragments.filterIsInstance<VoiceSecondFragment>().firstOrNull { it.isResumed } }
    }

    @Test
    fun aLineTakesTheVoicePickedFromTheVoiceList() {
        val fragment = openTab()
        val activity = fragment.requireActivity()
        val page = openVoiceList(fragment).second
        val voices = page.binding.rvList
        // Polls the adapter's current list until es_pablo is among the first itemCount entries and
        // returns its position; row then waits for that row to be laid out.
        val position = waitFor { (0 until (voices.adapter?.itemCount ?: 0)).firstOrNull { page.adapter.currentList[it].voice.voice_id == "es_pablo" } }
        (row(voices, position) as VoiceListViewHolder).cardView.performClick()
        // After the tap, the line's voice becomes es_pablo, the voice list closes, and the row's
        // voice label shows that voice's name.
        waitFor { fragment.adapter.items[0].voice?.voice_id?.takeIf { it == "es_pablo" } }
        waitFor { activity.supportFragmentManager.fragments.none { it is SelectVoiceFragment }.takeIf { it } }
        waitFor { (row(fragment.binding.rvList) as MultiVoiceViewHolder).binding.tvVoice.text.toString().takeIf { it == fragment.adapter.items[0].voice!!.voice_name } }
    }

    @Test
    fun theVoiceListIsSearchedAndFilteredByLanguage() {
        // The app settings are awaited first, since the languages asserted below come from them.
        awaitAppSettings()
        val fragment = openTab()
        val (select, page) = openVoiceList(fragment)
        // The first category's page lists the catalogue's voices of that category.
        waitFor { page.adapter.currentList.map { it.voice.voice_id }.toSet().takeIf { it == setOf("en_adam", "es_pablo", "es_lucia") } }
        select.binding.etSearch.setText("pab")
        select.binding.btnSearch.performClick()
        waitFor { page.adapter.currentList.map { it.voice.voice_id }.takeIf { it == listOf("es_pablo") } }
        // Clearing the search box and searching again restores the unfiltered list before the
        // language filter is tried.
        select.binding.etSearch.setText("")
        select.binding.btnSearch.performClick()
        // The language page lists the languages of the stand-in's settings; the one picked goes back to the list's filter and narrows the list.
        select.binding.tvFilterLanguage.performClick()
        // The language page is started for a result. The test builds ChooseLanguageActivity from
        // that intent itself, because Robolectric does not launch it.
        val intent = waitFor { shadowOf(select.requireActivity()).nextStartedActivityForResult }
        val languages = Robolectric.buildActivity(ChooseLanguageActivity::class.java, intent.intent).setup().get()
        // The item count minus one is the index of the last language, and each row is laid out
        // through row before its text is read.
        val last = waitFor { languages.binding.rvSearch.adapter?.itemCount?.takeIf { it > 0 } } - 1
        assertEquals(listOf("English(US)", "Spanish", "Chinese(Mandarin)"), (0..last).map { (row(languages.binding.rvSearch, it) as LanguageViewHolder).text.text.toString() })
        (row(languages.binding.rvSearch, 1) as LanguageViewHolder).text.performClick()
        // Robolectric does not pass results between activities by itself, so the language
        // activity's result code and intent are handed back here.
        shadowOf(select.requireActivity()).receiveResult(intent.intent, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        // Row 1 is Spanish in the list asserted above; the filter's first class takes that name,
        // and the list shrinks to the two es_ voices.
        waitFor { select.viewModel.filterSetting.value.firstClass.name.takeIf { it == "Spanish" } }
        waitFor { page.adapter.currentList.map { it.voice.voice_id }.toSet().takeIf { it == setOf("es_pablo", "es_lucia") } }
    }

    @Test
    fun theFilterDialogNarrowsTheVoiceList() {
        val (select, page) = openVoiceList(openTab())
        // Waiting for a male voice first makes sure the unfiltered list has loaded, so the later
        // all-female check shows a real narrowing.
        waitFor { page.adapter.currentList.takeIf { list -> list.any { it.voice.voice_gender == "male" } } }
        select.binding.ivFilter.performClick()
        // The dialog is a child of SelectVoiceFragment and is used once its group adapter has
        // items.
        val dialog = waitFor { select.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull()?.takeIf { !it.thirdClassAdapter.items.isNullOrEmpty() } }
        val gender = dialog.thirdClassAdapter.items!!.map { it as ThirdClassGroupBean }.first { group -> group.items.any { it.name == "female" } }
        // The callback is cast to its two-argument form and called with the gender group and its
        // female item, as a tap on that item would.
        @Suppress("UNCHECKED_CAST")
        (dialog.thirdClassAdapter.onItemClick as (ThirdClassGroupBean, FilterClassUiBean) -> Unit)(gender, gender.items.first { it.name == "female" })
        dialog.binding.btnConfirm.performClick()
        waitFor { page.adapter.currentList.takeIf { list -> list.isNotEmpty() && list.all { it.voice.voice_gender == "female" } } }
        // Default and Confirm give the whole list again, and the filter icon goes out.
        select.binding.ivFilter.performClick()
        // The second dialog is used only once it is resumed, before Default and Confirm are
        // pressed on it.
        val again = waitFor { select.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
        again.binding.btnDefault.performClick()
        again.binding.btnConfirm.performClick()
        waitFor { page.adapter.currentList.map { it.voice.voice_id }.toSet().takeIf { it == setOf("en_adam", "es_pablo", "es_lucia") } }
        assertFalse(select.binding.ivFilter.isActivated)
    }

    @Test
    fun convertingTheLinesGivesOneMultiVoiceRecord() {
        // Every media file the shadow MediaPlayer opens reports a 3000 ms duration, so the middle
        // of the seek bar is 1500 ms, which is asserted below within 150 ms.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        val fragment = openTab()
        // A fresh account, named from the current nanosecond time, registers and signs in off the
        // main thread; Convert is pressed only after the current account is set.
        api.offMain { AccountManager.registerAndLogin("mia${System.nanoTime()}@example.org", NetUtils.encryptPassword("secret12"), "Mia") }
        waitFor { AccountManager.currentAccount() }
        // The texts are set straight on the line items, and updateEmptyState is then called by
        // hand before Convert is pressed.
        fragment.adapter.items[0].speechText = "Hello from the first speaker."
        fragment.binding.btnAddLine.performClick()
        fragment.adapter.items[1].speechText = "And hello from the second."
        fragment.adapter.updateEmptyState()
        fragment.binding.btnConvert.performClick()
        waitFor {
            // Polls the extra column of MultiTTSHistory until some row holds the second line's
            // text.
            MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT extra FROM MultiTTSHistory").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.firstOrNull { "And hello from the second." in it }
            }
        }
        // A tap in the middle of the seek bar seeks the result to its middle.
        val player = (fragment.viewModel as app.ui.MainViewModel).getSecondaryConfig()
        // The test waits until the secondary player's state value reaches at least 3 before
        // touching the bar.
        waitFor { player.stateView.value.takeIf { it >= 3 } }
        val bar = fragment.binding.seekBarAudio
        // A down event and then an up event at half the bar's width and height make a tap at its
        // middle; with a 3000 ms duration the position should land near 1500 ms.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(1500.0, player.mediaPlayer.currentPosition.toDouble(), 150.0)
        // The files button opens the history on its multi-voice page.
        fragment.binding.ivFiles.performClick()
        val history = waitFor { fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<HistoryAudioFragment>().firstOrNull() }
        // The history opens in the activity's fragment manager and counts as shown once its pager
        // is on page 1.
        waitFor { history.binding.viewpager.currentItem.takeIf { it == 1 } }
    }

    @Test
    fun theCoinOpensThePurchasePageForCharacters() {
        val fragment = openTab()
        fragment.binding.ivCoin.performClick()
        val started = waitFor { shadowOf(fragment.requireActivity()).nextStartedActivity }
        // Only the values of the started intent's extras are checked, so any key holding
        // PURCHASE_PREFER_BENEFIT_CHAR passes.
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == "PURCHASE_PREFER_BENEFIT_CHAR" })
    }
}
