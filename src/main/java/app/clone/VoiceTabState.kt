package app.clone

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvaria.android.R

/** The Clone tab's pages, in tab order: the clone examples, then My voices (tab 1, which needs an account). */
class VoiceTabState(fragment: IxneNexFragment) : FragmentStateAdapter(fragment) {
    val pages: List<Pair<String, Fragment>> = listOf(
        fragment.getString(com.melvaria.common.R.string.clone) to CloneExampleFragment(),
        fragment.getString(R.string.my_voice) to MyVoiceFragment()
    )

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CloneExampleFragment() else MyVoiceFragment()
}
