/*
 * Holds one line of the list: its text, voice and settings. The second constructor starts the text
 * empty.
 */
package app.voice

import app.viewmodel.VoiceSettingsBean
import com.melvaria.common.reposity.net.bean.VoiceV3Bean

data class MultiVoiceItem(
    var speechText: String,
    var voice: VoiceV3Bean?,
    var voiceSettings: VoiceSettingsBean?
) {
    constructor(
        selectVoice: VoiceV3Bean?,
        settings: VoiceSettingsBean?
    ) : this("", selectVoice, settings)
}
