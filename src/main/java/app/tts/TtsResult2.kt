package app.tts

/** One event of a speech request: loading, success, warning or failure, for a single or multi-voice request. */
interface TtsResult2 {
    val ttsType: TtsMode
}
