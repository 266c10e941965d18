/*
 * Keeps the main pager in step with the tab strip. Selecting a tab jumps the pager, bolds that
 * tab's text views and passes a page name to o for positions 0 to 3. Unselecting and reselecting
 * do nothing.
 */
package app.ui

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener

class MainTabListener(private val fragment: MainTabsFragment) : OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val binding = fragment.getBinding()
        // false jumps straight to the page without the smooth scroll animation.
        binding.viewpager.setCurrentItem(tab.getPosition(), false)
        val tabLayout = tab.view
        // Only direct TextView children of the tab view are bolded; nested views keep their
        // typeface.
        for (i in 0 until tabLayout.getChildCount()) {
            val view = tabLayout.getChildAt(i)
            if (view is TextView) {
                view.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
        val pos = tab.getPosition()
        // Each of the four tab positions passes its page name to the call.
        when (pos) {
            0 -> {
                com.google.android.play.core.appupdate.b_2.o("view_home")
            }
            1 -> {
                com.google.android.play.core.appupdate.b_2.o("MultiTTS_Home")
            }
            2 -> {
                com.google.android.play.core.appupdate.b_2.o("view_Cloning_Home")
            }
            3 -> {
                com.google.android.play.core.appupdate.b_2.o("view_My_Page")
            }
        }
    }

    /**
     * Nothing resets the bold typeface here, so a previously selected tab stays bold.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
