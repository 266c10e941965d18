/*
 * Holds the preferences and debug-only logging that the referrer classes share, and starts the
 * install referrer connection. connect returns early when debug is off and is_referrer is already
 * stored, and the listener it registers writes that flag after a successful read. parseReferrer
 * turns a query-style string into a JSON object.
 */
package app.referrer

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import json.JsonObject
import com.android.installreferrer.api.InstallReferrerClient

class ReferrerTracker(
    val context: Context,
    val debug: Boolean,
    parser: ((String, String) -> Unit)?
) {
    val prefs: SharedPreferences = context.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)

    fun log(message: String) {
        if (!debug) return
        Log.e("Acme_Track", message)
    }

    fun connect() {
        if (!debug && prefs.getBoolean("is_referrer", false)) {
            log("Acme Track is reported!!")
            return
        }

        val ctx = requireNotNull(context) { "Please provide a valid Context." }
        val client = InstallReferrerClient.newBuilder(ctx).build()
        client.startConnection(ReferrerConnectionListener(this, client))
    }

    companion object {
        fun parseReferrer(referrer: String): JsonObject {
            val params = mutableMapOf<String, String>()
            // For "utm_source=a&x=1=2", each part splits at its first '=', giving utm_source to a
            // and x to "1=2". Parts without '=' are dropped, and a repeated key keeps its last
            // value.
            referrer.split("&").forEach { part ->
                if ('=' in part) {
                    runCatching {
                        val idx = part.indexOf('=')
                        params[part.substring(0, idx)] = part.substring(idx + 1, part.length)
                    }
                }
            }
            return JsonObject(params)
        }
    }
}
