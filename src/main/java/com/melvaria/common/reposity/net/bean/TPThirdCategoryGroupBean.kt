/*
 * Immutable category group entry with a numeric id, name and display name.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class TPThirdCategoryGroupBean(
    val id: Int,
    val name: String,
    val show_name: String
)
