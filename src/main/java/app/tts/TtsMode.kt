package app.tts

/** What a speech request converts: one text in one voice, or a multi-voice script. */
enum class TtsMode {
    Single,
    Multiple,
}
