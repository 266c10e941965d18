/*
 * Holds a voice id and name; fastjson maps voiceId to the voice_id key.
 */
package com.melvaria.common.reposity.net.bean

import com.alibaba.fastjson.annotation.JSONField

data class IxneNexModifyBean (
    @JSONField(  name  =  "voice_id"  )
    val voiceId: String,
    val name: String)
