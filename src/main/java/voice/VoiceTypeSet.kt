package voice

/**
 * The ElevenLabs voice channels (a voice's channel_id, kept as UserParameter.plan): the voices
 * with the stability, similarity and exaggeration settings. TMVoiceBean.toVoiceV3Bean spells the
 * same ids out literally. Callers read the one set under several names.
 */
object VoiceTypeSet {
    @JvmField val elevenLabChannelIds: Set<Int> = setOf(5, 8, 9, 13, 14)
    @JvmField val elevenLabsPlans: Set<Int> = elevenLabChannelIds
    @JvmField val eleLabPlans: Set<Int> = elevenLabChannelIds
    @JvmField val supportedPlans: Set<Int> = elevenLabChannelIds
    @JvmField val values: Set<Int> = elevenLabChannelIds
    @JvmField val ids: Set<Int> = elevenLabChannelIds
    @JvmField val types: Set<Int> = elevenLabChannelIds
    @JvmField val presets: Set<Int> = elevenLabChannelIds
}
