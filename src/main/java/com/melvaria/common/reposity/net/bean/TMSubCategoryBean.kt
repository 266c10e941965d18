/*
 * Describes one subcategory entry, as listed in a TMCategoryBean's children.
 */
package com.melvaria.common.reposity.net.bean

data class TMSubCategoryBean(
    val children_id: String,
    val children_name: String,
    val children_sort: Int
)
