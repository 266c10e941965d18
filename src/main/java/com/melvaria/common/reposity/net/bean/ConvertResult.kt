/*
 * Pairs a position with a status and an oss URL string.
 */
package com.melvaria.common.reposity.net.bean

data class ConvertResult(
    val pos: Int,
    val status: Int,
    val oss_url: String
)
