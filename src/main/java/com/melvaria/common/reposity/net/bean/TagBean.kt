/*
 * Tag with an optional audio URL and name, kept intact by code shrinkers.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class TagBean(
    val audio_url: String?,
    val name: String?
)
