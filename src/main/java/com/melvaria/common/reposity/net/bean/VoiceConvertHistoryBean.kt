/*
 * Holds a list of Convert entries plus the total_convert_times count.
 */
package com.melvaria.common.reposity.net.bean

data class VoiceConvertHistoryBean(
    val convert_list: List<Convert>,
    val total_convert_times: Int
)
