/*
 * Models a cloned voice as an AbstractIxneNex and converts it to a VoiceV3Bean. Only id, name and
 * plan come from JSON; the @JSONField-excluded fields are filled by initAndPair, which parses name
 * and must run first for createTime, subName and the fallback voiceName to carry real values.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import app.media2.DateFormatUtils

@Keep
data class PlayHTIxneNexBean(
    val id: String,
    val name: String,
    override val plan: Int
) : AbstractIxneNex() {

    override var keyIndex: String? = null
        private set

    override var displayName: String? = null

    @JSONField(deserialize = false, serialize = false)
    var uuid: String? = null
        private set

    @JSONField(deserialize = false, serialize = false)
    private var _voiceName: String? = null

    @JSONField(deserialize = false, serialize = false)
    private var _subName: String? = null

    @Volatile
    private var _timeLong = 0L

    @JSONField(deserialize = false, serialize = false)
    val language = "English(US)"

    @JSONField(deserialize = false, serialize = false)
    val voiceType = "MelvaRiaAppClone"

    override val createTime: Long
        get() = _timeLong

    override val subName: String
        get() = _subName ?: ""

    override val uid: String
        get() = name

    override val voiceId: String
        get() = id

    /**
     * displayName wins, then the "AI Voice <millis>" name set by initAndPair, then the plain
     * literal.
     */
    override val voiceName: String
        get() = displayName ?: _voiceName ?: "AI Voice"

    // The name is expected as "<userId>__<uuid>__...__<creation millis>"
    fun initAndPair(userId: String): Boolean {
        // Splitting "u1__abc__x__1700000000000" gives user u1, uuid abc and millis from index 3;
        // index 2 is ignored.
        val arr = name.split("__")
        // Names with fewer than four parts or another user's id return false and leave every
        // derived field unset.
        if (arr.size >= 4 && arr.first() == userId) {
            uuid = arr[1]
            // A non-numeric timestamp falls back to a fixed default; the same millis feed
            // createTime and the default voice name.
            val millis = (arr[3].toLongOrNull() ?: 1672502400000L).apply {
                _timeLong = this
                _voiceName = "AI Voice ${this}"
            }
            val dateTime = DateFormatUtils.formatDate(millis, "yyyy-MM-dd HH:mm:ss")
            _subName = dateTime
            return true
        }
        return false
    }

    /**
     * Puts voiceId in two slots, plus the fixed language, voiceType and voiceName; other arguments
     * are constants or null.
     */
    override fun toVoice(): VoiceV3Bean {
        return VoiceV3Bean(
            listOf(language),
            "",
            "",
            null,
            9,
            voiceId,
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
            voiceId,
            null,
            voiceName,
            null,
            null,
            voiceType,
            null,
            null
        )
    }
}
