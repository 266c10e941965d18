package app.viewmodel

import com.melvaria.common.reposity.net.bean.VoiceV3Bean

/** A row of the voice list: the voice, whether it is the current voice, and its audition state (0 idle, 1 loading, 2 playing). */
data class VoiceItem(val voice: VoiceV3Bean, val isCurVoice: Boolean = false, val playState: Int = 0)
