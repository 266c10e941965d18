/*
 * Data holder for a child entry's id, name and sort order.
 */
package com.melvaria.common.reposity.net.bean

data class Children(
    val children_id: Int,
    val children_name: String,
    val children_sort: Int
)
