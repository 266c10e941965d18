/*
 * A TtsResult2 state for a started synthesis, holding the mode and an integer plan.
 */
package app.tts

data class TtsStartLoading(
    override val ttsType: TtsMode,
    val ttsPlan: Int,
) : TtsResult2 {

    override fun toString(): String = "StartLoading(ttsType=$ttsType, ttsPlan=$ttsPlan)"
}
