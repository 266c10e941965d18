package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

import app.voice2.BgmTrack

@Keep
data class BGMBean(
    val id: String,
    val strURL: String,
    val className: String,
    val name: String,
    val duration: Int,
    val iconUrl: String
) {
    /**
     * Maps strURL to url and iconUrl to iconURL; other fields copy unchanged.
     */
    fun toBGM(): BgmTrack {
        return BgmTrack(
            id = id,
            url = strURL,
            className = className,
            name = name,
            duration = duration,
            iconURL = iconUrl
        )
    }
}
