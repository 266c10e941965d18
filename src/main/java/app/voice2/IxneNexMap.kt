/*
 * Plain data pair of a string id and a name.
 */
package app.voice2

data class IxneNexMap(
    @JvmField val id: String,
    @JvmField val name: String
)
