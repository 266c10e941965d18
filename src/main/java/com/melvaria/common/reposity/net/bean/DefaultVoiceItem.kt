/*
 * Holds one voice entry with its nested VoiceData and turns it into the two shapes other code
 * takes, a UserParameter and a VoiceV3Bean. Both conversions read almost all values from
 * voice_data, not from the top-level fields.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep
import app.voice2.UserParameter
import com.alibaba.fastjson.JSON
import voice.DefaultUserProvider

@Keep
data class DefaultVoiceItem(
    val plan_speaker_id: String,
    val slang_id: Int,
    val slang_name: String,
    val voice_data: VoiceData,
    val voice_id: String
){
    /**
     * Absent values become empty strings: accent takes its first element, or "" when the list is
     * empty, and a null voice_type gives "". is_vip gives 1 only when it is exactly 1. The whole
     * item is also written out as fastjson text and passed in.
     */
    fun toUserParameter(): UserParameter {
        return UserParameter(
            DefaultUserProvider.defaultUserEmail(),
            voice_data.voice_id,
            voice_data.channel_id,
            voice_data.accent.firstOrNull()?:"",
            voice_data.voice_name,
            voice_data.voice_type?:"",
            null,
            "",
            if (voice_data.is_vip==1) 1 else 0,
            JSON.toJSONString(this),
            null
        )
    }

    /**
     * The tenth argument is the reverse of is_vip: 0 gives 1, anything else gives 0. The emotion
     * list is passed only as its size. The last argument is 1 only when channel_id is 5, 8, 9, 13
     * or 14, so 8 gives 1 and 6 gives 0.
     */
    fun toVoiceV3Bean(): VoiceV3Bean {
        return  VoiceV3Bean(
            voice_data.accent,
            "",
            voice_data.avatar_url,
            voice_data.avatar_url_webp,
            voice_data.channel_id,
            plan_speaker_id,
            voice_data.discription,
            voice_data.emotion.size,
            0,
            if (voice_data.is_vip == 0) 1 else 0,
            0,
            voice_data.is_new,
            voice_data.is_vip,
            null,
            voice_data.style,
            voice_data.used_count,
            voice_data.user_count,
            voice_data.voice_age,
            voice_data.voice_gender,
            voice_data.voice_id,
            voice_data.voice_model_name,
            voice_data.voice_name,
            voice_data.voice_sense,
            voice_data.voice_source_type,
            voice_data.voice_type,
            voice_data.voice_use_scenes,
            if (listOf(5,8,9,13,14).contains(voice_data.channel_id)) 1 else 0
        )
    }
}
