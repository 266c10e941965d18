/*
 * Requires implementers to expose non-null subName and voiceName strings.
 */
package com.melvaria.common.reposity.net.bean

interface MyVoiceItem {
    val subName: String
    val voiceName: String
}
