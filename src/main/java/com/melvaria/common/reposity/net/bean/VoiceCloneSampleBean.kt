/*
 * Holds one voice clone sample: filename, oss_url, is_record flag and timestamps.
 */
package com.melvaria.common.reposity.net.bean

data class VoiceCloneSampleBean(
    val created_at: String,
    val filename: String,
    val id: Int,
    val is_record: Int,
    val oss_url: String,
    val updated_at: String
)
