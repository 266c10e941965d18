/*
 * Holds reusable lambdas for working with filter state and page info. Some read one of the three
 * class levels, one clears the search text, and others reset the page to 1 or step it forward by
 * one.
 */
package app.viewmodel

import model.ItemDetail as PageInfo
import com.melvaria.android.ui.select.FilterClassItem

internal object StateMapperFunctions {
    // FilterState 字段选择与设置重置
    val selectFirst: (FilterState) -> FilterClassItem? = { it.firstClass }
    val selectSecond: (FilterState) -> FilterClassItem? = { it.secondClass }
    val selectItem: (state: FilterState) -> FilterClassItem? = { it.thirdClass }
    /**
     * Clears only the search text and keeps all three class selections.
     */
    val updateFilterSetting: (state: FilterState) -> FilterState = { it.copy(searchText = null) }
    /**
     * Takes a clicked item and does nothing, for callers that need a handler but no reaction.
     */
    val ignoreItemClick: (FilterClassUiBean) -> Unit = { /* Click ignored */ }
    // 回到第一页
    val updatePage: (page: PageInfo) -> PageInfo =
        { b -> b.copy(page = 1) }
    // 加载下一页
    val nextPage: (page: PageInfo) -> PageInfo =
        { b -> b.copy(page = b.page + 1) }


    /**
     * Turns an item into the text form of its id.
     */
    val idToString: (FilterClassItem) -> String = { item ->
        item.id.toString()
    }
}
