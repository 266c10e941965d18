package app.viewmodel

import com.melvaria.android.ui.select.FilterClassItem

data class FilterSetting(
    val accent: FilterClassItem,
    val firstClass: FilterClassItem,
    val secondClass: FilterClassItem,
    val thirdClassSelections: Map<String, PlayType>,
    val searchText: String?
) {
    companion object {
        val DEFAULT_ACCENT = FilterClassItem(
            id = 0,
            className = "English(US)",
            classNameWithCount = "English(US)"
        )

        // 定义“All”选项
        val ALL_ITEM = FilterClassItem(
            id = 0,
            className = "All",
            classNameWithCount = "All"
        )

        /**
         * DEFAULT_ACCENT and ALL_ITEM both use id 0, so the default key is "0_0_".
         */
        val DEFAULT: FilterSetting by lazy {
            FilterSetting(DEFAULT_ACCENT, ALL_ITEM, ALL_ITEM, emptyMap(), null)
        }
    }


    // 生成过滤条件的唯一码
    fun cacheKey(): String {
        // Accent and searchText are left out, so settings differing only in those share a key.
        // Example: ids 3 and 5 with selections "a","b" give "3_5_a_b".
        return "${firstClass.id}_${secondClass.id}_" +
                thirdClassSelections.values.joinToString("_") { it.idString }
    }
}
