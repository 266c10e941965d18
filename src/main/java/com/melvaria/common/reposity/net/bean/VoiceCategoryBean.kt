/*
 * Holds one voice category: its id, name, sort value and Children list.
 */
package com.melvaria.common.reposity.net.bean

data class VoiceCategoryBean(
    val children: List<Children>,
    val id: Int,
    val name: String,
    val sort: Int
)
