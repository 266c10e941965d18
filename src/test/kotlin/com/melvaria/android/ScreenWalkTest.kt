package com.melvaria.android

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import api.BackEndForTests
import com.google.android.material.tabs.TabLayout
import com.melvaria.android.ui.SplashActivity
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.user.activity.LoginActivity
import com.melvaria.android.user.activity.UserInfoActivity
import app.clone.IxneNexFragment
import app.dialog.PrivacyDialog
import app.history.ui.HistoryAudioFragment
import app.ui.MainTabsFragment
import app.ui.MainViewModel
import app.ui.MineFragment
import app.ui.VoiceSettingDialog
import app.ui.VoiceoverFragment
import app.viewmodel.SelectVoiceFragment
import app.voice.MultiVoiceFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app on a phone of 360 by 740 dp with real layout and drawing, walked by touch from its start: each screen and
 * dialog on the way is checked for controls (views with a click listener) that are 0 px, off the screen (and not in
 * a scrolling view) or covered at their centre by another view that takes the touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val faults = ArrayList<String>()

    /** Idles the main looper in real time until [done] holds (network and some delays run on real clocks). */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var held = done()
        while (!held && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            held = done()
        }
        assertTrue("$what\n" + faults.joinToString("\n"), held)
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap {
        listOfNotNull(it.takeIf { d -> d is DialogFragment && d.dialog?.isShowing == true } as DialogFragment?) +
            if (it.isAdded) dialogs(it.childFragmentManager) else emptyList()
    }

    /** The windows of [activity], its showing dialogs last (on top). */
    private fun windows(activity: FragmentActivity) = listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager).map { it.dialog!!.window!!.decorView }

    private fun name(v: View) = if (v.id > 0x7f000000) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    /** The view that takes a touch at ([x], [y]) of the window: the topmost clickable view there. */
    private fun target(v: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (v.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt).withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
            .reversed().firstNotNullOfOrNull { target(it.value, x, y) }?.let { return it }
        return v.takeIf { it.isClickable || it.hasOnClickListeners() }
    }

    private fun scrolls(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView || it is androidx.viewpager2.widget.ViewPager2 }

    /** Checks every shown control of the window [root]. */
    private fun check(where: String, root: View) {
        fun walk(v: View) {
            if (v.isShown && v.hasOnClickListeners()) {
                val seen = Rect()
                val fault = when {
                    v.width == 0 || v.height == 0 -> "0 px"
                    !v.getGlobalVisibleRect(seen) -> if (scrolls(v)) null else "off the screen"
                    else -> target(root, seen.centerX(), seen.centerY()).let { t ->
                        if (generateSequence(t) { it.parent as? View }.any { it === v }) null else "covered by ${t?.let(::name)}"
                    }
                }
                if (fault != null) faults += "$where: ${name(v)} $fault"
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
    }

    private fun checkAll(where: String, activity: FragmentActivity) = windows(activity).forEach { check(where, it) }

    /** Touches the centre of [view] (down and up), as a finger does, and checks the screen it leads to once [shown] holds. */
    private fun touch(view: View, where: String, shown: () -> Boolean) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        await("a touch on ${name(view)} did not lead to $where", shown)
    }

    /** The activity of [type] that [from] (or the application) started last, started in turn. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T? =
        listOf(shadowOf(from), shadowOf(from.application)).firstNotNullOfOrNull { it.nextStartedActivity }
            ?.takeIf { it.component?.className == type.name }?.let { Robolectric.buildActivity(type, it).setup().get() }

    @Test
    fun everyScreenWithinThreeTouchesOfTheStartIsUsable() {
        BackEndForTests.start()
        // The device, as a phone has it: an ANDROID_ID (Robolectric leaves it unset).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var opened: MainActivity? = null
        await("the splash screen did not open the main screen") { opened = opened(splash, MainActivity::class.java); opened != null }
        val main = opened!!
        // A first start asks to agree to the privacy terms.
        var privacy: PrivacyDialog? = null
        await("no privacy terms at the first start") { privacy = dialogs(main.supportFragmentManager).filterIsInstance<PrivacyDialog>().firstOrNull(); privacy != null }
        checkAll("privacy terms", main)
        touch(privacy!!.binding.tvAgree, "the main screen") { dialogs(main.supportFragmentManager).isEmpty() }
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        fun page(index: Int) = tabs.childFragmentManager.fragments.firstOrNull { it.isResumed && tabs.binding.viewpager.currentItem == index }
        for ((index, title) in listOf("Multi-voice", "Clone", "Mine", "Voiceover").withIndex().map { (i, t) -> (i + 1) % 4 to t }) {
            touch(tabs.binding.indicator.getTabAt(index)!!.view, "the $title tab") { page(index) != null }
            checkAll("$title tab", main)
        }
        // The Voiceover tab: the voice card opens the voice list, the files icon the history.
        val voiceover = tabs.childFragmentManager.fragments.filterIsInstance<VoiceoverFragment>().single()
        touch(voiceover.binding.cardVoice, "the voice list") { main.supportFragmentManager.fragments.any { it is SelectVoiceFragment && it.view?.isShown == true } }
        checkAll("voice list", main)
        val list = main.supportFragmentManager.fragments.filterIsInstance<SelectVoiceFragment>().single()
        touch(list.binding.ivBack, "the Voiceover tab") { list.view?.isShown != true }
        touch(voiceover.binding.ivFiles, "the history") { main.supportFragmentManager.fragments.any { it is HistoryAudioFragment && it.view?.isShown == true } }
        checkAll("history", main)
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryAudioFragment>().single()
        touch(history.binding.ivBack, "the Voiceover tab") { history.view?.isShown != true }
        await("the voice settings") { (voiceover.viewModel as MainViewModel).userParameter != null }
        touch(voiceover.binding.llSetting, "the voice settings") { voiceover.childFragmentManager.fragments.any { it is VoiceSettingDialog } }
        checkAll("voice settings", main)
        voiceover.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().single().dismiss()
        // The Multi-voice tab adds a line; the Clone tab opens the cloning screen.
        touch(tabs.binding.indicator.getTabAt(1)!!.view, "the Multi-voice tab") { page(1) != null }
        val multi = tabs.childFragmentManager.fragments.filterIsInstance<MultiVoiceFragment>().single()
        val lines = multi.adapter.items.size
        touch(multi.binding.btnAddLine, "a new line") { multi.adapter.items.size == lines + 1 }
        touch(tabs.binding.indicator.getTabAt(2)!!.view, "the Clone tab") { page(2) != null }
        val clone = tabs.childFragmentManager.fragments.filterIsInstance<IxneNexFragment>().single()
        var cloning: VoiceCloningActivity? = null
        touch(clone.requireView().findViewById<View>(R.id.btn_create)!!, "the cloning screen") { cloning = opened(main, VoiceCloningActivity::class.java); cloning != null }
        checkAll("cloning", cloning!!)
        // The Mine tab: the name line opens the sign-in, the rows their pages.
        touch(tabs.binding.indicator.getTabAt(3)!!.view, "the Mine tab") { page(3) != null }
        val mine = tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        var login: LoginActivity? = null
        touch(mine.vb.tvName, "the sign-in") { login = opened(main, LoginActivity::class.java); login != null }
        checkAll("sign-in", login!!)
        var about: UserInfoActivity? = null
        touch(mine.vb.llAbout, "the about page") { about = opened(main, UserInfoActivity::class.java); about != null }
        checkAll("about", about!!)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
