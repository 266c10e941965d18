/*
 * Responds to a tap on a filter class, with kind picking the path: 0 makes it the second class of
 * the view model's filter and logs the new filter's cache key, and any other value stores the
 * class name in AppPrefs and moves the pager to the tapped position.
 */
package app.viewmodel

import com.google.android.play.core.appupdate.b_2
import app.account2.AppPrefs
import com.melvaria.android.ui.select.FilterClassItem

class VoiceBeanActions(
    private val fragment: SelectVoiceFragment,
    private val kind: Int,
) : Function2<FilterClassUiBean, Int, Unit> {

    override fun invoke(filterClass: FilterClassUiBean, position: Int) {
        when (kind) {
            0 -> {
                fragment.viewModel.updateFilter {
                    copy(secondClass = FilterClassItem(filterClass.id, filterClass.name, filterClass.showName))
                }
                b_2.p(
                    "TTSVoice_Tier_Labels",
                    "clickMarkLevel" to fragment.viewModel.filterSetting.value.cacheKey()
                )
            }

            else -> {
                AppPrefs.lastFilterSecondClass = filterClass.name
                fragment.binding.viewpager.setCurrentItem(position)
            }
        }
    }
}
