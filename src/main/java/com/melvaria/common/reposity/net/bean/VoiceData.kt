package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

/** The voice inside a default-voice answer (GET /index/v3/default_voice): the voice fields plus its emotions. */
@Keep
data class VoiceData(
    var accent: List<String> = emptyList(),
    var avatar_url: String? = null,
    var avatar_url_webp: String? = null,
    var channel_id: Int = 0,
    var discription: String? = null,
    var emotion: List<EmotionBean> = emptyList(),
    var is_new: Int? = null,
    var is_vip: Int? = null,
    var style: List<String>? = null,
    var used_count: Int? = null,
    var user_count: Int? = null,
    var voice_age: String? = null,
    var voice_gender: String? = null,
    var voice_id: String = "",
    var voice_model_name: String? = null,
    var voice_name: String = "",
    var voice_sense: List<String>? = null,
    var voice_source_type: Int? = null,
    var voice_type: String? = null,
    var voice_use_scenes: List<String>? = null,
)
