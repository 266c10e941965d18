/*
 * Bundles a speaker name with its optional LocalVoiceSetting and VoiceSetting objects.
 */
package app.voice2

data class VoiceSettings(
    @JvmField val speaker:String,
    @JvmField val localVoiceSetting:LocalVoiceSetting?,
    @JvmField val eleLabVoiceSetting:VoiceSetting?
)
