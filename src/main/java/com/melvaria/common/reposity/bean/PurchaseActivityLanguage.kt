/*
 * Per-language activity texts, looked up through the languageId that LanguageText requires.
 */
package com.melvaria.common.reposity.bean

data class PurchaseActivityLanguage(
    override val languageId: String,
    val title: String,
    val buyNow: String,
    val buyNowDesc: String
) : LanguageText
