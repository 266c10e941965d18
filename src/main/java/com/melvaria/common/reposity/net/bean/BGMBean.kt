/*
 * Describes one background-music entry and converts it to a BgmTrack by copying all six fields by
 * name, so both types must keep matching field names and types.
 */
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
    /** The stored track of this entry; every field copies unchanged. */
    fun toBGM(): BgmTrack {
        return BgmTrack(
            id = id,
            strURL = strURL,
            className = className,
            name = name,
            duration = duration,
            iconUrl = iconUrl
        )
    }
}
