/*
 * Immutable record of one voice's rating score, audio URL, language, content and names.
 */
package app.model

data class VoiceRating(
    val email: String,
    val ratingScore: Int,
    val voiceUrl: String,
    val languageName: String,
    val content: String,
    val voiceName: String,
    val contentType: Int,
    val name: String
)
