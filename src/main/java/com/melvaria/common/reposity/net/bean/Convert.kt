/*
 * Holds one conversion record: article title, statuses, speaker and voice fields, and the oss path
 * and URL.
 */
package com.melvaria.common.reposity.net.bean

data class Convert(
    val article_title: String,
    val audition_status: Int,
    val created_at: String,
    val id: Int,
    val oss_path: String,
    val oss_url: String,
    val speaker: String,
    val status: Int,
    val type: Int,
    val voice_id: String,
    val voice_name: String
)
