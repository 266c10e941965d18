/*
 * Holds three nullable voice settings as strings and turns them into a JSON string with fastjson.
 */
package com.melvaria.common.reposity.bean

import com.alibaba.fastjson.JSON

data class VoiceParams(
    val pitch: String?,
    val voiceVolume: String?,
    val bgmVolume: String?
) {
    /**
     * Keys follow the property names, and fastjson's defaults leave out null fields.
     */
    fun string(): String {
        return JSON.toJSONString(this)
    }
}
