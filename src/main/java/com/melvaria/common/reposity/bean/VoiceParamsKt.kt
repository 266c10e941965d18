@file:JvmName("VoiceParamsKt")

package com.melvaria.common.reposity.bean

import com.alibaba.fastjson.JSON
import mb.a4_2

/**
 * Order matters: m, n, o become pitch, voiceVolume, bgmVolume respectively.
 */
fun a4_2.getVoiceParams(): VoiceParams {
    return VoiceParams(
        this.m,
        this.n,
        this.o
    )
}

// Returns null when the string is not valid VoiceParams JSON.
fun String.toVoiceParams(): VoiceParams? {
    return try {
        JSON.parseObject(this, VoiceParams::class.java)
    } catch (_: Exception) {
        null
    }
}
