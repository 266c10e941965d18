/*
 * Builds one of two tab objects for MainTabsFragment, chosen by the index fixed at construction.
 */
package app.ui

import tabs.TabIndicatorHelper
import com.google.android.material.tabs.TabLayout
import com.melvaria.android.databinding.FragmentMainBinding
import java.util.ArrayList

class TabProviders(private val owner: MainTabsFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Index 0 gives a TabIndicatorHelper on the binding's indicator. Any other index, such as
        // 1 or -1, gives a PageAdapter. Callers must cast the result.
        return when (index) {
            0 -> {
                val tabPages: ArrayList<*> = MainTabsFragment.tabPages
                val indicator: TabLayout = (owner.binding as FragmentMainBinding).indicator
                TabIndicatorHelper(indicator)
            }
            else -> PageAdapter(owner)
        }
    }
}
