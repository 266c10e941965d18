/*
 * Models a cloned-voice record and derives extra fields from the JSON packed into its description
 * string. The init block parses that text as an IxneNexDesc and uses it to fill uid, createTime,
 * the formatted time and a fallback displayName. Fields marked with JSONField serialize and
 * deserialize set to false are left out of fastjson conversion. toVoice then maps the record onto
 * a VoiceV3Bean with a fixed language and voice type.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

import app.media2.DateFormatUtils

@Keep
data class IxneNexBean(
    val voice_id: String,
    val name: String,
    val description: String,
    override val plan: Int,
    override val keyIndex: String?
) : AbstractIxneNex() {
    companion object {
        const val VOICE_LANGUAGE = "English(US)"
        const val VOICE_TYPE = "MelvaRiaAppClone"
    }

    override var displayName: String? = null
    @field:JSONField(serialize = false, deserialize = false)
    val language = VOICE_LANGUAGE

    @field:JSONField(serialize = false, deserialize = false)
    val voiceType = VOICE_TYPE

    @field:JSONField(serialize = false, deserialize = false)
    override val uid: String
    override val createTime: Long
    @field:JSONField(serialize = false, deserialize = false)
    val time: String
    override val subName: String
        get() = time

    init {
        // A description that is not valid IxneNexDesc JSON gives null here, so each derived field
        // takes its fallback instead of the constructor throwing.
        val cloneDesc = try {
            JSON.parseObject(description, IxneNexDesc::class.java)
        } catch (e: Exception) {
            null
        }
        uid = cloneDesc?.uid ?: ""
        // Fallback creation time when the description carries no timestamp
        createTime = cloneDesc?.timeStamp ?: 1672502400000L
        // subName returns this string, so it shows the creation time to the second.
        time = DateFormatUtils.formatDate(createTime, "yyyy-MM-dd HH:mm:ss")
        val voiceName = name
        // A blank name such as "  " falls back to the name inside the description, then to "AI
        // Voice".
        displayName = if (voiceName.isBlank()) {
            cloneDesc?.name ?: "AI Voice"
        } else {
            voiceName
        }
    }

    override val voiceId: String
        get() = voice_id
    override val voiceName: String
        get() = displayName ?: ""

    private fun trimName(name: String): String {
        return if (name.startsWith("\"") && name.length > 2) {
            name.substring(1, name.length - 2)
        } else name
    }

    /**
     * voice_id fills two positions and voiceName the resolved display name, while most other
     * positions get fixed empty strings, zeros or nulls.
     */
    override fun toVoice(): VoiceV3Bean {
        return VoiceV3Bean(
            listOf(language),
            "",
            "",
            null,
            plan,
            voice_id,
            "",
            1,
            0,
            0,
            0,
            0,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            voice_id,
            null,
            voiceName,
            null,
            null,
            voiceType,
            null,
            null,
        )
    }
}
