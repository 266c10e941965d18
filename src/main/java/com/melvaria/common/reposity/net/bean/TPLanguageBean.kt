/*
 * Immutable language entry holding an icon, numeric id, name and display name.
 */
package com.melvaria.common.reposity.net.bean

data class TPLanguageBean(
    val icon: String,
    val id: Int,
    val name: String,
    val show_name: String
)
