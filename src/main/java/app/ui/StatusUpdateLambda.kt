/*
 * Maps a status code to a tab: 0, 1 and 4 select tabs 0, 1 and 3; 2 and 3 both select tab 2 and
 * set selectIndex on the activity's CloneExampleViewModel to 0 or 1; other codes do nothing.
 */
package app.ui

import app.clone.CloneExampleViewModel
import app.voice2.ViewModelProviderHelper

class StatusUpdateLambda(val fragment: MainTabsFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(state: Int) {
        when (state) {
            0 -> fragment.selectTab(0)
            1 -> fragment.selectTab(1)
            2, 3 -> {
                fragment.selectTab(2)
                ViewModelProviderHelper(fragment.requireActivity()).get(CloneExampleViewModel::class.java)
                    .selectIndex = if (state == 2) 0 else 1
            }

            4 -> fragment.selectTab(3)
            else -> {}
        }
    }
}
