package app.purchase

import android.content.Context
import org.json.JSONObject as JsonObject
import app.voice2.ChannelTrackUtil

/**
 * Loads the utm_source of the stored referrer.
 * Falls back to "Google Store" when the stored referrer is absent or malformed.
 */
class ReferrerLoader(private val session: ChannelTrackUtil) {

    suspend fun load(): String = run {
        val sp = session.context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)
        // A missing key yields plain "Google Store", which is not JSON, so parsing below fails and
        // the catch supplies the same value.
        var referrer = sp.getString("referrer", "Google Store") ?: "{\"utm_source\":\"Google Store\"}"
        referrer = try {
            // An object without utm_source also yields "Google Store".
            JsonObject(referrer).optString("utm_source", "Google Store")
        } catch (e: Exception) {
            "Google Store"
        }
        referrer
    }
}
