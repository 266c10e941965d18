/*
 * Wraps one non-null emotion_name string for an accent.
 */
package com.melvaria.common.reposity.net.bean

data class AccentName(val emotion_name: String)
