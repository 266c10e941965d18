/*
 * Holds one child category's id, name, sort value and display name.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class TPCategoryChildBean(
    val children_id: Int,
    val children_name: String,
    val children_sort: Int,
    val show_name: String,
)
