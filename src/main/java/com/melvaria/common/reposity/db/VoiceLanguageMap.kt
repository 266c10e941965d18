/*
 * Holds one text per app language, read from JSON whose keys are language display names.
 * getLanguageStr picks one of these texts for a language given either as a display name or as a
 * short code. Only en is non-null.
 */
package com.melvaria.common.reposity.db

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class VoiceLanguageMap(
    @JSONField(name = "English(English)")
    val en: String,
    @JSONField(name = "中文")
    val zh: String?,
    @JSONField(name = "korean(한국어)")
    val ko: String?,
    @JSONField(name = "ChineseTW(繁體中文)")
    val zhTW: String?,
    @JSONField(name = "French(Français)")
    val fr: String?,
    @JSONField(name = "Português (Brasil)")
    val pt: String?,
    @JSONField(name = "Spanish(Español)")
    val es: String?,
    @JSONField(name = "German(Deutsch)")
    val de: String?,
    @JSONField(name = "Indonesian")
    val id: String?,
    @JSONField(name = "Japanese")
    val ja: String?,
    @JSONField(name = "Arabic(العربية)")
    val ar: String?,
) {
    /** Picks the text for a voice language given by its display name or language code. */
    fun getLanguageStr(voiceLanguage: String): String? {
        // Branches are tried top to bottom and the first match wins. Names match by case-sensitive
        // substring and codes by exact equality, so "english" or "EN" falls through to null.
        return when {
            voiceLanguage.contains("English") || voiceLanguage == "en" -> {
                en
            }

            // The Cantonese display name also returns zh, the same text as Mandarin.
            voiceLanguage.contains("普通话") || voiceLanguage.contains("廣東話") || voiceLanguage == "zh" -> {
                zh
            }

            // "zh-TW" is not equal to "zh" and contains neither Chinese name above, so it reaches
            // this branch and returns zhTW.
            voiceLanguage.contains("國語") || voiceLanguage == "zh-TW" -> {
                zhTW
            }

            voiceLanguage.contains("日本語") || voiceLanguage == "ja" -> {
                ja
            }

            voiceLanguage.contains("한국어") || voiceLanguage == "ko" -> {
                ko
            }

            voiceLanguage.contains("Français") || voiceLanguage == "fr" -> {
                fr
            }

            voiceLanguage.contains("Español") || voiceLanguage == "es" -> {
                es
            }

            voiceLanguage.contains("Português") || voiceLanguage == "pt" -> {
                pt
            }

            voiceLanguage.contains("Deutsch") || voiceLanguage == "de" -> {
                de
            }

            // A substring test, so both "Indonesia" and "Indonesian" match here.
            voiceLanguage.contains("Indonesia") || voiceLanguage == "id" -> {
                id
            }

            // Input that matches no branch returns null, the same result as a matched language
            // whose field is null.
            voiceLanguage.contains("العربية") || voiceLanguage == "ar" -> {
                ar
            }

            else -> null
        }
    }

}
