package app.voice2

import base.BaseSetting

/**
 * The ElevenLabs-style voice settings stored with a voice (columns stability, similarity and
 * exaggeration); each may be unset.
 */
data class VoiceSetting(
    @JvmField val stability: Int?,
    @JvmField val similarity: Int?,
    @JvmField val exaggeration: Int?,
) : BaseSetting()
