package com.melvaria.common.reposity.net.bean

/**
 * 模型校验结果
 * @property available 当前音色是否可用
 */
data class CheckVoiceResponse(
    val available: Boolean,
    val voiceId: String?,
)
