/*
 * Supplies one VoiceSecondFragment page per voice type and passes the type's name as the
 * "voiceType" argument. The page count follows voiceTypes, and null means no pages.
 */
package app.viewmodel

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

class VoiceTypePagerAdapter(
    fragmentActivity: Fragment
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Reassigning this changes getItemCount, but nothing in this adapter notifies the pager of the
     * change.
     */
    var voiceTypes: List<FilterClassUiBean>? = null

    override fun getItemCount(): Int = voiceTypes?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val fragment = VoiceSecondFragment()

        fragment.setArguments(
            bundleOf(
                "voiceType" to voiceTypes?.getOrNull(position)?.name
            )
        )
        return fragment
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {

    }

}
