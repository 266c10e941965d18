/*
 * Holds one voice entry (its accents, flags, ids and channel) and turns it into the other shapes
 * the app uses. The secondary constructor takes camelCase names and also sets modelToken, which
 * the primary constructor leaves null. describeText is built on first read and then reused.
 * toUserParameter and toVoiceV3Bean copy the fields across, turning booleans into 1 or 0, and
 * toUserParameter also serializes the whole bean to JSON.
 */
package com.melvaria.common.reposity.net.bean

import com.alibaba.fastjson.JSON
import kotlin.jvm.JvmField
import voice.DefaultUserProvider
import voice.VoiceTypeSet
import app.voice2.UserParameter

data class TMVoiceBean(
    val accent: List<String>,
    val avatar_url: String,
    val audition_url: String,
    val discription: String,
    val emotion_count: Int,
    @JvmField val is_favorite: Boolean,
    @JvmField val is_free: Boolean,
    @JvmField val is_hot: Boolean,
    @JvmField val is_new: Boolean,
    @JvmField val is_vip: Boolean,
    val voice_id: String,
    val voice_name: String,
    val voice_type: String?,
    val channel_id: Int,
){

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy() starts
     * with it null.
     */
    var modelToken: String? = null

    /**
     * Maps id to voice_id, name to voice_name, type to voice_type and plan to channel_id.
     */
    constructor(
        accent: List<String>,
        avatar_url: String,
        audition_url: String,
        discription: String,
        emotion_count: Int,
        isFavorite: Boolean,
        isFree: Boolean,
        isHot: Boolean,
        isNew: Boolean,
        isVip: Boolean,
        id: String,
        name: String,
        type: String?,
        plan: Int,
        modelToken: String?,
    ) : this(
        accent,
        avatar_url,
        audition_url,
        discription,
        emotion_count,
        isFavorite,
        isFree,
        isHot,
        isNew,
        isVip,
        id,
        name,
        type,
        plan
    ) {
        this.modelToken = modelToken
    }

    /**
     * Worked out once at construction from channel_id, so it stays fixed for the bean's life.
     */
    val is11LabVoice: Boolean = channel_id in VoiceTypeSet.elevenLabChannelIds
    private var cachedDescribeText: String? = null
    /**
     * Built by initDescribeText on first read, then served from cachedDescribeText.
     */
    val describeText: String
        get() {
            if (cachedDescribeText == null) {
                cachedDescribeText = initDescribeText()
            }
            return cachedDescribeText!!
        }

    // Falls back to a localized "video dubbing" label based on the first accent
    private fun initDescribeText(): String {
        // discription is non-nullable here, so this returns it whenever it holds any text.
        if (!discription.isNullOrEmpty()) {
            return discription
        }
        // Only the first accent decides, and the list must not be empty because first() throws on
        // an empty list. For example, ["English (UK)"] with an empty discription gives "video
        // dubbing".
        val accent = accent.first()
        return when {
            accent.startsWith("English") -> "video dubbing"
            accent.startsWith("普通话") || accent.startsWith("廣東話") || accent.startsWith("中文") -> "视频配音"
            accent.startsWith("國語") -> "視訊配音"
            accent.startsWith("한국어") -> "비디오 더빙"
            accent.startsWith("Français") -> "doublage vidéo"
            accent.startsWith("Português") -> "dublagem de vídeo"
            accent.startsWith("Español") -> "doblaje de vídeo"
            accent.startsWith("Deutsch") -> "Videosynchronisation"
            accent.startsWith("Indonesia") -> "sulih suara video"
            accent.startsWith("日本語") -> "ビデオダビング"
            else -> "video dubbing"
        }
    }
    /**
     * voice_type falls back to an empty string, is_vip becomes 1 or 0, and fastjson serializes
     * this bean into one of the arguments. accent must again be non-empty.
     */
    fun toUserParameter(): UserParameter {
       return UserParameter(
           DefaultUserProvider.userId(),
           voice_id,
           channel_id,
           accent.first(),
           voice_name,
           voice_type ?: "",
           modelToken,
           "",
           if (is_vip) 1 else 0,
           JSON.toJSONString(this),
           null
       )
    }

    /**
     * Booleans become 1 or 0 (is_vip also gives vb_is_vip); fields this bean lacks stay null.
     */
    fun toVoiceV3Bean():VoiceV3Bean{
        val voice = this
        return VoiceV3Bean(
            accent = voice.accent,
            audition_url = voice.audition_url,
            avatar_url = voice.avatar_url,
            channel_id = voice.channel_id,
            discription = voice.discription,
            emotion_count = voice.emotion_count,
            is_favorite = if (voice.is_favorite) 1 else 0,
            is_free = if (voice.is_free) 1 else 0,
            is_hot = if (voice.is_hot) 1 else 0,
            is_new = if (voice.is_new) 1 else 0,
            is_vip = if (voice.is_vip) 1 else 0,
            voice_id = voice.voice_id,
            voice_name = voice.voice_name,
            voice_type = voice.voice_type,
            avatar_url_webp = null, plan_speaker_id = null, more_labels = null, style = null, used_count = null, user_count = null,
            voice_age = null, voice_gender = null, voice_model_name = null, voice_sense = null, voice_source_type = null,
            voice_use_scenes = null, vb_is_vip = if (voice.is_vip) 1 else 0
        )

    }
}
