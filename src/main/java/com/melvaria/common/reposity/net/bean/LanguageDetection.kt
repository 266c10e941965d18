/*
 * Pairs a detected accent string with a match flag.
 */
package com.melvaria.common.reposity.net.bean

data class LanguageDetection (
    val detect_accent: String,
    val is_match: Boolean
)
