package app.tts

/**
 * Generated equals still compares only ttsType and extra.
 */
data class Warn(
    override val ttsType: TtsMode,
    val extra: LanguageDetect
) : TtsResult2 {
    // The warning code is fixed at 1 and takes part in hashCode and toString
    override fun hashCode(): Int = (ttsType.hashCode() * 31 + 1) * 31 + extra.hashCode()

    override fun toString(): String = "Warn(ttsType=$ttsType, code=1, extra=$extra)"
}
