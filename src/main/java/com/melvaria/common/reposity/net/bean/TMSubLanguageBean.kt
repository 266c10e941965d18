package com.melvaria.common.reposity.net.bean

data class TMSubLanguageBean(
    val id: Int,
    val name: String,
    val native_name: String,
    val zone_code: String? = null
) {
    /**
     * Name shown in toasts: simplified Chinese for "-CN" zones, otherwise the
     * native name up to the first '('.
     */
    val toastNativeName: String
        get() = if (zone_code?.endsWith("-CN") == true) {
            "中文 （简体）"
        } else {
            val indexOf = native_name.indexOf('(')
            // A name starting with '(' or without one stays whole. "Abc (Def)" gives "Abc ",
            // keeping the trailing space.
            if (indexOf > 0) {
                native_name.substring(0, indexOf)
            } else {
                native_name
            }
        }
}
