/*
 * Holds one text value, which SensitiveResponse carries as its sensitive field.
 */
package com.melvaria.common.reposity.net.bean

data class SensitiveContent(
    val content: String
)
