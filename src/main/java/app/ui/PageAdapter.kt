/*
 * Pager adapter whose page count and pages come from MainTabsFragment.tabPages. Each page is a new
 * reflective instance of its configured fragment class.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = MainTabsFragment.tabPages.size

    override fun createFragment(position: Int): Fragment {
        val config = MainTabsFragment.tabPages[position]
        return config.fragmentClass.newInstance() as Fragment
    }
}
