/*
 * Holds one text in up to eleven languages, bound by fastjson to upper-case keys such as EN and
 * CN-TW. Only the English field is required. translate picks the field for a given Locale.
 */
package com.melvaria.common.reposity.bean

import com.alibaba.fastjson.annotation.JSONField
import java.util.Locale

data class LanguageMap(
    @JSONField(name = "EN") val en: String,
    @JSONField(name = "CN") val cn: String?,
    @JSONField(name = "KO") val ko: String?,
    @JSONField(name = "CN-TW") val cnTW: String?,
    @JSONField(name = "FR") val fr: String?,
    @JSONField(name = "PT") val pt: String?,
    @JSONField(name = "ES") val es: String?,
    @JSONField(name = "DE") val de: String?,
    @JSONField(name = "IN") val ind: String?,
    @JSONField(name = "JA") val ja: String?,
    @JSONField(name = "AR") val ar: String?,
){

    /**
     * Returns null for unlisted languages and when the chosen field is absent. Only en can never
     * give null.
     */
    fun translate(locale: Locale) : String? {
        // Matches on the lower-cased language: zh with country CN gives cn, and any other zh
        // country (for example TW, HK or none) gives cnTW. Both id and in map to ind.
        return when(locale.language.lowercase()) {
            "en" -> {
                en
            }
            "zh" -> if(locale.country.lowercase() == "cn") cn else cnTW
            "zh-tw" -> cnTW
            "ko" -> ko
            "id", "in" -> ind
            "ja", "jp" -> ja
            "fr" -> fr
            "pt" -> pt
            "es" -> es
            "de" -> de
            "ar" -> ar
            else -> null
        }
    }

}
