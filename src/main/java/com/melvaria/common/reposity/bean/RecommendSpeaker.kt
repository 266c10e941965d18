/*
 * Groups a list of TMVoiceBean entries under one language string.
 */
package com.melvaria.common.reposity.bean

import com.melvaria.common.reposity.net.bean.TMVoiceBean

data class RecommendSpeaker(
    val language: String,
    val tpList: List<TMVoiceBean>,
)
