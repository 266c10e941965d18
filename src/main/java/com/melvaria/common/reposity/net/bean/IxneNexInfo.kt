/*
 * Data holder wrapping a single description string from network data.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class IxneNexInfo(
    val description: String,
)
