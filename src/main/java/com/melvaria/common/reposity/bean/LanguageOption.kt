/*
 * Pairs original and AI text, play URLs and image URLs for one language id, plus a description.
 */
package com.melvaria.common.reposity.bean

data class LanguageOption(
    val languageId: String,
    val textOrigin: String,
    val textAI: String,
    val playUrlOrigin: String,
    val playUrlAI: String,
    val textDesc: String,
    val imageUrlOrigin: String,
    val imageUrlAI: String
)
