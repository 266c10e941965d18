package app.voice2

/**
 * Plain id and name pair; equality and hashing use both fields.
 */
data class IxneNexMap(
    val id: String,
    val name: String
)
