/*
 * Holds one voice entry as parsed by fastjson and converts it into a Voice; the JSONField names
 * map the keys "Languagename", "HeadSculpture" and "isvip" onto these properties, and only
 * speaker, plan, languageName and name are non-null.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import app.voice2.Voice

@Keep
data class VoiceBean(
    val speaker: String,
    val plan: Int,
    @JSONField(name = "Languagename")
    val languageName: String,
    val name: String,
    val modelToken: String?,
    val name1: String?,
    val urlName: String?,
    val classNameArry: String?,
    val voiceIsHot: Boolean?,
    val typeIsHot: Boolean?,
    val classification: String?,
    val type: String?,
    @JSONField(name = "HeadSculpture")
    val headSculpture: String?,
    val describe: String?,
    @JSONField(name = "isvip")
    val isVip: Boolean?,
) {
    /**
     * Passes a fixed 0 as the second Voice argument, turns a null type into an empty string, and
     * gives 1 for isVip only when it is true, so both null and false become 0.
     */
    fun toVoice(): Voice = Voice(
        speaker,
        0,
        plan,
        languageName,
        name,
        modelToken,
        name1,
        urlName,
        classNameArry,
        voiceIsHot,
        typeIsHot,
        classification,
        type.orEmpty(),
        headSculpture,
        describe,
        if (this.isVip == true) 1 else 0,
    )
}
