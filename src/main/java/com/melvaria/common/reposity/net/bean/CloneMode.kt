package com.melvaria.common.reposity.net.bean

/**
 * 订阅的模型
 *
 *
 * 1 11lab
 * 2 play
 */
enum class CloneMode(val value: Int) {
    /**
     * Each constant's value code is fixed, so reordering constants leaves codes unchanged.
     */
    ElevenLabs(1),
    PlayHT(2)
}
