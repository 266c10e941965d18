/*
 * Supplies default objects on demand through a single function type, chosen by an integer kind
 * that is fixed at construction. The companion holds one shared instance per kind. Kind 0 gives
 * layout params, 1 a new string shared flow, 2 a user parameter built from the first service's
 * current voice values, and any other kind a purchase manager.
 */
package app.ui

import android.widget.FrameLayout
import app.membership.PurchaseManager
import app.viewmodel.AppServices
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter
import app.voice2.VoiceSetting
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Each call builds a new object, so callers must cast the Any? result to the type their kind
 * returns.
 */
class DefaultParamsFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 48 is Gravity.TOP.
            0 -> FrameLayout.LayoutParams(-1, -2, 48)
            1 -> MutableSharedFlow<String>()
            2 -> AppServices.getFirstService().run {
                val speakerValue = speaker
                val emotionValue = emotion
                val speedValue = speedDiff
                val pitchValue = pitchDiff
                val voiceVolumeValue = voiceVolumeDiff
                val bgmVolumeValue = bgmVolumeDiff
                val bgmValue = bgm
                // Speed, pitch, volume and background music values form the local setting, and
                // stability, similarity and exaggeration form the voice setting. The other
                // parameter fields start empty, zero or null.
                LocalVoiceSetting(speedValue, pitchValue, voiceVolumeValue, bgmValue, bgmVolumeValue).let { localSetting ->
                    VoiceSetting(stability, similarity, exaggeration).let { voiceSetting ->
                        UserParameter(
                            "",
                            speakerValue,
                            0,
                            "",
                            "",
                            "",
                            null,
                            "",
                            emotionValue,
                            emptyList(),
                            0,
                            null,
                            localSetting,
                            voiceSetting
                        )
                    }
                }
            }
            else -> PurchaseManager(null)
        }
    }

    companion object {
        @JvmField
        val LAYOUT_PARAMS_FACTORY = DefaultParamsFactory(0)

        @JvmField
        val HELPER_FACTORY = DefaultParamsFactory(1)

        @JvmField
        val CONFIG_FACTORY = DefaultParamsFactory(2)

        @JvmField
        val ACTION_FACTORY = DefaultParamsFactory(3)
    }

}
