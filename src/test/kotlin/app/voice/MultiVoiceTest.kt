package app.voice

import api.BackEndForTests
import app.ui.MainTabsFragment
import com.melvaria.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Multi-voice tab (J29-J30): opened from the main screen's tab; lines are added, edited and converted. */
@RunWith(RobolectricTestRunner::class)
class MultiVoiceTest {
    private fun <T> waitFor(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun openTab(): MultiVoiceFragment {
        BackEndForTests.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        tabs.binding.indicator.getTabAt(1)!!.select()
        return waitFor { tabs.childFragmentManager.fragments.filterIsInstance<MultiVoiceFragment>().firstOrNull() }
    }

    @Test
    fun theTabStartsWithALineInTheDefaultVoiceAndAddsLines() {
        val fragment = openTab()
        val first = waitFor { fragment.adapter.items.firstOrNull() }
        assertEquals(1, fragment.binding.rvList.adapter!!.itemCount)
        fragment.binding.btnAddLine.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, fragment.adapter.items.size)
        assertEquals(first.voice, fragment.adapter.items[1].voice)
    }
}
