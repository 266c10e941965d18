package voice

/** The voice channels and plans served by the ElevenLabs engine (the ids the voice beans also write out as literals). */
object VoiceTypeSet {
    @JvmField
    val elevenLabChannelIds: Set<Int> = setOf(5, 8, 9, 13, 14)
}
