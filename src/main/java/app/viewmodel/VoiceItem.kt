package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean

/** A row of the voice list: the voice, whether it is the current voice, its audition state (0 idle, 1 loading, 2 playing) and whether it is a favourite. */
data class VoiceItem(val voice: VoiceV3Bean, val isCurVoice: Boolean = false, val playState: Int = 0, val isFavorite: Boolean = false)
