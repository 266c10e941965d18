/*
 * Emotion with a name and an avatar_url of type Any, accepting any value.
 */
package com.melvaria.common.reposity.net.bean

data class Emotion(
    val avatar_url: Any,
    val name: String
)
