/*
 * Turns each settings bean into one nullable number picked by type and forwards it to the delegate
 * collector. Type 0 reads bgmVolume, gated by settings.active, with no default lookup. Types 1 and
 * 2, and every other value, read stability, similarity or exaggeration, gated by settings.started.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 空值转换收集器
 * 按类型取出VoiceSettingsBean中的数值，为空时回退到默认配置；对应开关关闭时发出 null。
 */
class NullableIntCollector(
    private val delegate: FlowCollector<Int?>,
    private val settings: VoiceSettingsViewModel,
    private val type: Int,
) : FlowCollector<VoiceSettingsBean> {
    override suspend fun emit(value: VoiceSettingsBean) {
        when (type) {
            // A null bgmVolume is forwarded as null even while active.
            0 -> delegate.emit(if (settings.active) value.bgmVolume else null)
            1 -> {
                // The default is fetched only when value.stability is null. When started is false, null is
                // emitted even if a value exists.
                val resolved = value.stability ?: AppServices.getFirstService().stability
                delegate.emit(
                    if (settings.started) {
                        resolved
                    } else {
                        null
                    },
                )
            }
            2 -> {
                val resolved = value.similarity ?: AppServices.getFirstService().similarity
                delegate.emit(
                    if (settings.started) {
                        resolved
                    } else {
                        null
                    },
                )
            }
            else -> {
                // Every type other than 0, 1 and 2, negative values included, reads exaggeration.
                val resolved = value.exaggeration ?: AppServices.getFirstService().exaggeration
                delegate.emit(
                    if (settings.started) {
                        resolved
                    } else {
                        null
                    },
                )
            }
        }
    }
}
