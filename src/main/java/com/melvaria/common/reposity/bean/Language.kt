/*
 * Groups label, title, unit and cycle-name string lists under one languageId.
 */
package com.melvaria.common.reposity.bean

data class Language(
    override val languageId: String,
    val labels: List<String>,
    val titles: List<String>,
    val units: List<String>,
    val cycleNames: List<String>
) : LanguageText
