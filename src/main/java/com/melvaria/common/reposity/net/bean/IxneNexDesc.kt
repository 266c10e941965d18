package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

/**
 * Shape parsed from IxneNexBean.description; a missing uid or timeStamp falls back there.
 */
@Keep
data class IxneNexDesc(
    val name: String,
    val uid: String?,
    val timeStamp: Long?,
)
