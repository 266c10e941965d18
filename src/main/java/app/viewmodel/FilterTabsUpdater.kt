package app.viewmodel

import com.melvaria.android.ui.select.FilterClassItem
import app.util.CoroutineUtils

/**
 * 筛选页签UI更新器。
 *
 * 核心逻辑：
 *   1. 遍历 tabs，找到 name==selectedName 的索引
 *   2. 映射为 FilterClassUiBean 列表（name/id/showName/isSelected）
 *   3. 更新筛选列表与 pagerAdapter
 *   4. viewPager.setCurrentItem
 */
class FilterTabsUpdater(
    private val fragment: SelectVoiceFragment
) : suspend (List<FilterClassItem>, FilterSetting) -> Unit {

    override suspend fun invoke(tabs: List<FilterClassItem>, state: FilterSetting) {
        val selectedName = state.secondClass.name

        // 1. 遍历 tabs 找 name==selectedName 的索引
        var initialIndex = 0
        // If no tab matches, initialIndex stays 0. With duplicate names, several items are
        // selected and the last match sets the index.
        val items = tabs.withIndex().map { (index, tab) ->
            val isSelected = tab.name == selectedName
            if (isSelected) initialIndex = index
            FilterClassUiBean(tab.name, tab.id, tab.showName, isSelected)
        }

        fragment.voiceAdapter.submitList(items)

        // 3. pagerAdapter: replace voice types, then notify
        val adapter = fragment.pagerAdapter
        // The filter list and the pager share one items list, so each page index matches its tab
        // and initialIndex is valid for both.
        adapter.voiceTypes = items
        adapter.notifyDataSetChanged()

        // 4. viewPager.setCurrentItem(initialIndex)
        fragment.binding.viewpager.setCurrentItem(initialIndex)
    }
}
