package app.voice2

import app.voice2.VoiceSetting

/**
 * Each value is nullable, so any of them may be left unset.
 */
data class EleLabVoiceSetting(val stability: Int?, val similarity: Int?, val exaggeration: Int?) : VoiceSetting()
