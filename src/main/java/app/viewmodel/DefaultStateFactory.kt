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
            FilterState.DEFAULT_FIRST_CLASS,
            FilterState.DEFAULT_CLASS,
            FilterState.DEFAULT_CLASS,
            emptyMap(),
            null
        )
    }
    // 默认语音设置值
    val defaultVoiceState: () -> VoiceSettings = {
        VoiceSettings(
            text = "",
            iconStyle = LocalVoiceSetting(
                num = "x1.0",
                rate = "+0%",
                volume = "+0dB",
                Herz = "+0dB",
                bitrate = 16
            ),
            textStyle = VoiceSetting(null, null, null)
        )
    }
}
