/*
 * Wraps one named SharedPreferences file with typed getters that turn a null default into false,
 * zero or null, and hands out a SettingsWrapper for writes.
 */
package app.base

import android.content.Context
import android.content.SharedPreferences
import app.prefs.SettingsWrapper

class AppPreferences(
    context: Context,
    name: String,
    mode: PreferenceMode
) {

    val prefs: SharedPreferences = run {
        // Both branches give MODE_PRIVATE, so every mode opens the file privately.
        val flags = when (mode) {
            PreferenceMode.WORLD_WRITEABLE -> Context.MODE_PRIVATE
            else -> Context.MODE_PRIVATE
        }
        context.getSharedPreferences(name, flags)
    }

    fun getBoolean(key: String, default: Boolean?): Boolean {
        return prefs.getBoolean(key, default ?: false)
    }

    fun getInt(key: String, default: Int?): Int {
        return prefs.getInt(key, default ?: 0)
    }

    fun getString(key: String, default: String?): String? {
        val value = prefs.getString(key, default)
        // An empty stored string counts as absent: with "" stored and default "x", the call
        // returns "x".
        return if (value.isNullOrEmpty()) default else value
    }

    fun edit(): SettingsWrapper {
        return SettingsWrapper(prefs)
    }
}
