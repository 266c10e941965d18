/*
 * Wraps a SensitiveContent, so the text sits one level deeper, under sensitive.
 */
package com.melvaria.common.reposity.net.bean

data class SensitiveResponse(
    val sensitive: SensitiveContent
)
