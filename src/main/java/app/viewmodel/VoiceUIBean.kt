/*
 * Display data for one voice row: the voice, plus flags for current, favorite and play state.
 */
package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean

data class VoiceUIBean(
    val voice: VoiceV3Bean,
    val isCurVoice: Boolean,
    val isFavorite: Boolean,
    val playState: Int
)
typealias VoiceUiBean = VoiceItem
