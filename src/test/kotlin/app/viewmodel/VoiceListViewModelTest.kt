/*
 * Exercises VoiceListViewModel on its own, without a screen. Each test starts the test back end,
 * installs the application context and builds a view model whose selectedFlow is kept collected in
 * the view model's own scope. It then polls that flow through waitFor until a finished page
 * appears. Searching and paging to favourites are checked by waiting for a state newer than the
 * one read before the call. Picking a voice is checked by polling the stored user parameter.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import api.BackEndForTests
import app.state.ActionInfo
import app.voice2.CommonUtils
import app.voice2.getUserParameter
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The voice list pages in from the back end, a search narrows it, auditions load, favourites stick and a pick becomes the voice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceListViewModelTest {
    /**
     * Idles the main looper and re-reads every 20 ms until read returns non-null, and returns that
     * first value; after 20 seconds it fails with "timed out".
     */
    private fun <T> waitFor(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    // 0: a full first page, 7: the last page.
    private fun loaded(vm: VoiceListViewModel, after: ActionInfo<*>? = null): List<VoiceItem> =
        waitFor { vm.selectedFlow.value.takeIf { it !== after && (it.status == 0 || it.status == 7) }?.data }

    private fun viewModel(): VoiceListViewModel {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        // The empty collector gives selectedFlow a subscriber for the view model's lifetime, while
        // the tests themselves only read its value.
        return VoiceListViewModel().also { vm -> vm.viewModelScope.launch { vm.selectedFlow.collect {} } }
    }

    @Test
    fun pagesInAndSearchNarrows() {
        val vm = viewModel()
        val all = loaded(vm)
        assertTrue(all.size > 1)
        // The state read before the search goes to loaded, which skips it by identity, so the
        // earlier finished first page is not taken for the search result.
        val before = vm.selectedFlow.value
        vm.search("pab")
        assertEquals(listOf("es_pablo"), loaded(vm, before).map { it.voice.voice_id })
    }

    @Test
    fun auditionFetchesTheVoicesSample() {
        val vm = viewModel()
        val adam = loaded(vm).first { it.voice.voice_id == "en_adam" }.voice
        vm.viewModelScope.launch { vm.play(adam) }
        // 1: the sample is at hand (cached or downloaded) and handed to the player.
        waitFor { vm.actionInfo.value.takeIf { it.status == 1 && it.data == adam } }
    }

    @Test
    fun favouriteSticksAndPickBecomesTheVoice() {
        val vm = viewModel()
        val emma = loaded(vm).first { it.voice.voice_id == "en_emma" }
        // The favourite is stored before the favourites page is asked for.
        kotlinx.coroutines.runBlocking { vm.collectVoice(emma, true) }
        loaded(vm)
        val before = vm.selectedFlow.value
        // The copy with page 1 asks for the favourites page, and the earlier state is again
        // excluded by identity, so the check sees the new page.
        vm.updateSettings { it.copy(page = 1) }
        assertTrue(loaded(vm, before).first { it.voice.voice_id == "en_emma" }.isFavorite)
        // page is set back to 0 before the pick. The pick is confirmed by polling the user
        // parameter row in the database until its speaker is en_emma.
        vm.page = 0
        vm.viewModelScope.launch { vm.selectVoice(emma.voice) }
        waitFor { kotlinx.coroutines.runBlocking { getUserParameter(MelvaRiaDB.userParameterDao())?.speaker }?.takeIf { it == "en_emma" } }
    }
}
