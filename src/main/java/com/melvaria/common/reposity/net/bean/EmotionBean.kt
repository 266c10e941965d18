/*
 * Emotion entry whose three string fields may all be null. In toString, string templates print a
 * null field as "null".
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class EmotionBean(
    val avatar_url: String?,
    val name: String?,
    val show_name: String?
) {
    override fun toString(): String {
        return "EmotionBean(avatar_url=$avatar_url, name=$name, show_name=$show_name)"
    }
}
