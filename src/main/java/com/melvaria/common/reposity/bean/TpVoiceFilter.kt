/*
 * Holds three string filter lists, named first, second and third.
 */
package com.melvaria.common.reposity.bean

data class TpVoiceFilter(
    val firstFilterList: List<String>,
    val secondFilterList: List<String>,
    val thirdFilterList: List<String>,
)
