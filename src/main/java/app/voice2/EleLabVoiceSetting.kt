package app.voice2

import app.voice2.VoiceSetting

/**
 * The ElevenLabs settings are VoiceSetting; each value is nullable, so any of them may be left unset.
 */
typealias EleLabVoiceSetting = VoiceSetting
