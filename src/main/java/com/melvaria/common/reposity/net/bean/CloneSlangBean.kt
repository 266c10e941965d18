/*
 * Holds one locale entry with its names, icon, plan ids and TrTextBean texts.
 */
package com.melvaria.common.reposity.net.bean

data class CloneSlangBean(
    val clone_plan: List<Int>,
    val icon: String,
    val id: Int,
    val locale: String,
    val name: String,
    val show_name: String,
    val tr_text: List<TrTextBean>
)
