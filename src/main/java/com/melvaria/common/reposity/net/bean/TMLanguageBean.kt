/*
 * Describes a language by id and names; its list of sub-languages may be null.
 */
package com.melvaria.common.reposity.net.bean

data class TMLanguageBean (
    val id: Int,
    val name: String,
    val native_name: String,
    val slang_list: List<TMSubLanguageBean>?
)
