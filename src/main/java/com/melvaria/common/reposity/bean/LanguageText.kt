/*
 * Contract for any type that carries a language id as a String.
 */
package com.melvaria.common.reposity.bean

interface LanguageText {
    val languageId: String
}
