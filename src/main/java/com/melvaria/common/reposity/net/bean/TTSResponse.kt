/*
 * Conversion results, character cost and sensitive content, all nullable, so callers must
 * null-check each.
 */
package com.melvaria.common.reposity.net.bean

data class TTSResponse(
    val convertResult: List<ConvertResult>?,
    val charactersCost: Int?,
    val sensitive: SensitiveContent?,
)
