/*
 * Holds a category's id, names, visibility flag, sort value and child entries.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class TPCategoryBean(
    val children: List<TPCategoryChildBean>,
    val id: Int,
    val name: String,
    val show: Boolean,
    val show_name: String,
    val sort: Int,
)
