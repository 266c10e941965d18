/*
 * Data holder for the single voiceId string of a response.
 */
package com.melvaria.common.reposity.net.bean

data class CloneSubscribeResponse(
    val voiceId: String,
)
