/*
 * Pairs an integer mode with a uid; @Keep stops shrinkers renaming it.
 */
package com.melvaria.common.reposity.db

import androidx.annotation.Keep

@Keep
data class IxneNexRecordExtra(
    val mode: Int,
    val uid: String,
)
