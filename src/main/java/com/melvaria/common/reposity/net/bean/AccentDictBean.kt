/*
 * Kept-from-shrinking accent entry with icon, names and slang id, all nullable.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class AccentDictBean(
    val icon: String?,
    val name: String?,
    val show_name: String?,
    val slang_id: Int?
)
