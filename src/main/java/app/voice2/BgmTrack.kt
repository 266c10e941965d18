/*
 * Holds one track's id, URL, names, duration and icon URL as fixed fields, and derives a
 * single-line Base64 cache key from them.
 */
package app.voice2

import android.util.Base64

data class BgmTrack(
    @JvmField val id: String,
    @JvmField val strURL: String,
    @JvmField val className: String,
    @JvmField val name: String,
    @JvmField val duration: Int,
    @JvmField val iconUrl: String
){
    /**
     * Encodes the UTF-8 bytes of id and name joined by an underscore; for example, id "7" and name
     * "Rain" encode the text "7_Rain".
     */
    fun cacheKey(): String =
        Base64.encodeToString("${id}_$name".toByteArray(),Base64.NO_WRAP)

    override fun toString(): String =
        "BGM(id=$id, strURL=$strURL, className=$className, name=$name, duration=$duration, iconUrl=$iconUrl)"
}
