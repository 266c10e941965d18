/*
 * Robolectric end-to-end test of choosing background music. It stores a voice for the default user
 * and opens MainActivity, then goes from the Voiceover tab's settings row into VoiceSettingDialog
 * and pages to the BGM page. From there it opens SelectBgmFragment, filters to the Rhythm class,
 * then previews and picks its one track. The pick must reach the StateViewModel and the page, and
 * after Confirm the stored user parameter. Every step waits with await, since loading, paging and
 * fragment transactions finish asynchronously.
 */
package app.ui

import androidx.room.CoroutinesRoom
import api.BackEndForTests
import app.voice2.UserParameter
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import voice.DefaultUserProvider

/** The voice settings' BGM row opens the picker over the dialog; a track picked there becomes the voice's BGM. */
@RunWith(RobolectricTestRunner::class)
class SelectBgmTest {
    /**
     * Wraps api.awaitMain, so a condition still false at the timeout (20 seconds by default) fails
     * the test.
     */
    private fun await(seconds: Int = 20, done: () -> Boolean) = assertTrue(api.awaitMain(seconds, done))

    @Test
    fun aTrackPickedFromTheCatalogueBecomesTheVoicesBgm() {
        BackEndForTests.start()
        // Every MediaPlayer reports a 3000 ms duration with no preparation delay, so previews can
        // prepare and play without real audio.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The app seeds its BGM table from BackgroundMusicInfo.json at start (the catalogue's fallback).
        await { MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT id FROM Context").use { it.count > 0 } }
        runBlocking {
            val dao = MelvaRiaDB.userParameterDao()
            val user = UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 1, "English(US)", "Adam", "voice", null, "", 0, null, app.voice2.LocalVoiceSetting(speed = "x1.0"))
            // Inserted before the activity is built, so the Voiceover view model can load this
            // parameter; the wait for userParameter below depends on it.
            CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(user) })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        val voiceover = tabs.childFragmentManager.fragments.filterIsInstance<VoiceoverFragment>().single()
        await { (voiceover.viewModel as MainViewModel).userParameter != null }
        voiceover.binding.llSetting.performClick()
        await { voiceover.childFragmentManager.fragments.any { it is VoiceSettingDialog } }
        val dialog = voiceover.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().single()
        await { dialog.binding.viewpager.adapter?.itemCount == 2 }
        // With two pages, index 1 is the BGM page.
        dialog.binding.viewpager.currentItem = 1
        await { dialog.childFragmentManager.fragments.any { it is VoiceSettingBgmFragment && it.isResumed } }
        val page = dialog.childFragmentManager.fragments.filterIsInstance<VoiceSettingBgmFragment>().single()
        page.binding.clBgm.performClick()
        await { dialog.childFragmentManager.fragments.any { it is SelectBgmFragment && it.isResumed } }
        val picker = dialog.childFragmentManager.fragments.filterIsInstance<SelectBgmFragment>().single()
        // The catalogue has loaded once the picker lists two tracks and three class tabs; picking
        // Rhythm below narrows the list to one track.
        await { picker.bgmAdapter.itemCount == 2 && picker.binding.rvClass.adapter?.itemCount == 3 }
        // The "Rhythm" tab shows its one track; tapping its row picks it.
        val rhythm = (picker.binding.rvClass.adapter as app.ui2.LanguageListAdapter).items!!.indexOf("Rhythm")
        picker.binding.rvClass.scrollToPosition(rhythm)
        // A row off screen has no view holder, so the scroll must lay the tab out before it can be
        // tapped.
        await { picker.binding.rvClass.findViewHolderForAdapterPosition(rhythm) != null }
        picker.binding.rvClass.findViewHolderForAdapterPosition(rhythm)!!.itemView.performClick()
        await { picker.bgmAdapter.itemCount == 1 && picker.binding.rvList.findViewHolderForAdapterPosition(0) != null }
        // The row's play icon previews the track, cached under its key first; a second tap stops it.
        val row = picker.binding.rvList.findViewHolderForAdapterPosition(0) as BgmViewHolder
        row.play.performClick()
        val player = picker.viewModel.player
        await { player.stateView.value == 6 }
        // The preview file is expected in the external "bgm" directory, named by the track's
        // cacheKey.
        assertTrue(java.io.File(activity.getExternalFilesDir("bgm"), picker.bgmAdapter.let { (it.items as List<*>)[0] as app.voice2.BgmTrack }.cacheKey()).exists())
        row.play.performClick()
        assertEquals(4, player.stateView.value)
        row.root.performClick()
        // Tapping the row selects the track; the bottom button then commits it, and the picker is
        // removed.
        picker.binding.btnBottom.performClick()
        await { !picker.isAdded }
        val state = app.voice2.ViewModelProviderHelper(voiceover).get(StateViewModel::class.java)
        // The pick is read from the StateViewModel scoped to the Voiceover fragment; the BGM page
        // is then expected to show it.
        await { state.mutableState.value?.localVoiceSetting?.bgm == "2" }
        await { page.binding.tvName.text.toString() == "Emma" }
        // Confirm stores it with the voice's settings.
        dialog.binding.btnConfirm.performClick()
        // Each poll runs the DAO read on Dispatchers.IO and blocks until it returns.
        await { runBlocking(kotlinx.coroutines.Dispatchers.IO) { MelvaRiaDB.getInstance().accountDao().getUserParameter(DefaultUserProvider.defaultUser())?.localVoiceSetting?.bgm } == "2" }
    }
}
