package app.voice2

/**
 * Either setting may be null; only speaker is always present.
 */
data class VoiceSettings(
    val speaker:String,
    val localVoiceSetting:LocalVoiceSetting?,
    val eleLabVoiceSetting:VoiceSetting?
)
