/*
 * Holds assorted app settings, mostly nullable; enable_youtube_link_extraction defaults to true
 * when a Kotlin constructor call omits it.
 */
package com.melvaria.common.reposity.bean

data class OtherInfo(
    val app_questionnaire: String?, //调查问卷 app 参数
    val app_clone_coins_numbers: Long,
    val invite_friends_activity_identifier: String?,
    val invite_friends_activity_reward_coins: Long?,
    val app_recommend_speaker_list_android: String?,
    val enable_youtube_link_extraction: Boolean = true
)
