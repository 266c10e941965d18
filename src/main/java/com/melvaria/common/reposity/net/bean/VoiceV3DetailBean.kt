/*
 * Holds one voice record's details as a data class, so equality, hashing and copy come from its
 * fields; every field is nullable, and yes/no flags are Int values, not Booleans.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its snake_case fields, so mapping
 * by field name still finds them.
 */
@Keep
data class VoiceV3DetailBean(
    val accent: List<String>?,
 val accent_dict: List<AccentDictBean>?,
 val avatar_url: String?,
 val avatar_url_webp: String?,
 val category_name: String?,
 val channel_id: Int?,
 val discription: String?,
 val emotion: List<EmotionBean>?,
 val emotion_audition: HashMap<String,HashMap<String,String>>?,
 val is_commercial: Int?,
 val is_favorite: Int?,
 val is_free: Int?,
 val is_hot: Int?,
 val is_new: Int?,
 val is_own: Int?,
 val is_vip: Int?,
 val style: List<String>?,
 val tag_list: List<TagBean>?,
 val used_count: Int?,
 val user_count: Int?,
 val voice_age: String?,
 val voice_gender: String?,
 val voice_id: String?,
 val voice_model_name: String?,
 val voice_name: String?,
 val voice_sense: List<String>?,
 val voice_source_type: Int?,
 val voice_type: String?,
 val voice_use_scenes: List<String>?)
