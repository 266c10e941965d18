/*
 * Describes one category by id, name and sort order, and holds its subcategories as
 * TMSubCategoryBean items.
 */
package com.melvaria.common.reposity.net.bean

data class TMCategoryBean(
    val id: String,
    val name: String,
    val sort: Int,
    val children:List<TMSubCategoryBean>
)
