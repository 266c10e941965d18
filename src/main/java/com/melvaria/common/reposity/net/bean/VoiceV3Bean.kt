/*
 * Holds one voice entry read from JSON and turns it into a UserParameter. Two flags are derived
 * once from channel_id and voice_type, and toUserParameter packs the IDs, first accent and a
 * fastjson string of the whole bean.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON

import voice.DefaultUserProvider
import voice.VoiceTypeSet

import app.voice2.UserParameter

@Keep
data class VoiceV3Bean(
    val accent: List<String>?,
    val audition_url: String,
    val avatar_url: String?,
    val avatar_url_webp: String?,
    val channel_id: Int,
    val plan_speaker_id:String?,
    val discription: String?,
    val emotion_count: Int?,
    val is_favorite: Int?,
    val is_free: Int?,
    val is_hot: Int?,
    val is_new: Int?,
    val is_vip: Int?,
    val more_labels: List<String>?,
    val style: List<String>?,
    val used_count: Int?,
    val user_count: Int?,
    val voice_age: String?,
    val voice_gender: String?,
    val voice_id: String,
    val voice_model_name: String?,
    val voice_name: String,
    val voice_sense: List<String>?,
    val voice_source_type: Int?,
    val voice_type: String?,
    val voice_use_scenes: List<String>?,
    val vb_is_vip: Int?,
) {
    /**
     * Because it is declared in the body, it is not part of equals, hashCode or copy.
     */
    val is11LabVoice = VoiceTypeSet.elevenLabChannelIds.contains(channel_id)
    val isIxneNex = voice_type == "MelvaRiaAppClone"
    fun toUserParameter(): UserParameter {
        // Missing optional values fall back to defaults: a null or empty accent list gives "", and
        // a null vb_is_vip gives 0.
        return UserParameter(
            DefaultUserProvider.defaultUserEmail(),
            voice_id,
            channel_id,
            accent?.firstOrNull() ?: "",
            voice_name,
            voice_type ?: "",
            null,
            "",
            vb_is_vip ?: 0,
            JSON.toJSONString(this),
            null
        )
    }
}
