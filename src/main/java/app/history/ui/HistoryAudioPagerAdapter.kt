package app.history.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The history pages: one HistoryAudioSubFragment a tab, its "page" the tab's index. */
class HistoryAudioPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var tabs: List<String> = emptyList()

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment =
        HistoryAudioSubFragment().apply { arguments = bundleOf("page" to position) }
}
