/*
 * Holds a warned segment index plus text and speaker language details.
 */
package app.tts

data class LanguageDetect(
    val warnSegmentIndex: Int,
    val textLanguageZoneCode: String,
    val speakerLanguageZoneCode: String,
    val textLanguage: String,
    val speakerLanguage: String
)
