/*
 * Immutable record pairing a value and display text with an icon id.
 */
package app.emotion

data class Emotion(
    val value: String,
    val text: String,
    val iconId: Int
)
