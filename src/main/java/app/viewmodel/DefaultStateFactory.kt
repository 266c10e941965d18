package app.viewmodel

import app.voice2.LocalVoiceSetting
import app.voice2.VoiceSetting
import app.voice2.VoiceSettings

// 默认状态值创建
internal object DefaultStateFactory {
    // 默认声音设置值
    val defaultSettingsState: () -> VoiceSettingsBean = {
        VoiceSettingsBean(
            "",
            1f,
            0,
            0,
            0,
            50,
            95,
            0,
            null,
            null
        )
    }
    // 默认过滤状态值
    val defaultFilterState: () -> FilterState = {
        FilterState(
            FilterState.DEFAULT_ACCENT,
            FilterState.ALL_ITEM,
            FilterState.ALL_ITEM,
            emptyMap(),
            null
        )
    }
    // 默认语音设置值
    val defaultVoiceState: () -> VoiceSettings = {
        VoiceSettings(
            speaker = "",
            localVoiceSetting = LocalVoiceSetting(
                speed = "x1.0",
                pitch = "+0%",
                voiceVolume = "+0dB",
                bgmVolume = "+0dB"
            ),
            eleLabVoiceSetting = VoiceSetting(null, null, null)
        )
    }
}
