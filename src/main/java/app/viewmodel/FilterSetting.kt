/*
 * Holds the voice list's filter choices as one immutable value: accent, three class levels, the
 * third-class picks keyed by string, and search text. It also keeps a shared default and builds a
 * string key from the chosen class ids.
 */
package app.viewmodel

import com.melvaria.android.ui.select.FilterClassItem

/** The voice filter under the name its dialog and list use. */
typealias FilterState = FilterSetting

data class FilterSetting(
    val accent: FilterClassItem,
    val firstClass: FilterClassItem,
    val secondClass: FilterClassItem,
    val thirdClassSelections: Map<String, FilterClassItem>,
    val searchText: String?,
    val thirdClass: FilterClassItem = ALL_ITEM
) {
    companion object {
        val DEFAULT_ACCENT = FilterClassItem(
            id = 0,
            name = "English(US)",
            showName = "English(US)"
        )

        // 定义“All”选项
        val ALL_ITEM = FilterClassItem(
            id = 0,
            name = "All",
            showName = "All"
        )

        /**
         * Lazy, so DEFAULT is built once, on its first read, and the same instance is shared after
         * that.
         */
        val instance = lazy {
            FilterSetting(DEFAULT_ACCENT, ALL_ITEM, ALL_ITEM, emptyMap(), null)
        }
        val DEFAULT: FilterSetting by instance
    }


    // 生成过滤条件的唯一码
    fun cacheKey(): String {
        // Only the first and second class ids and the ids in thirdClassSelections, in map order,
        // go into the key, so accent, searchText and thirdClass never change it. For example, ids
        // 3 and 5 with picks 7 and 9 give "3_5_7_9", and an empty map gives "3_5_".
        return "${firstClass.id}_${secondClass.id}_" +
                thirdClassSelections.values.joinToString("_") { it.id.toString() }
    }
}
