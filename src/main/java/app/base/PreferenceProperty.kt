/*
 * Property delegate that reads and writes one preference through AppPreferences, choosing the
 * typed call from the key's subtype.
 */
package app.base

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    val preferences: AppPreferences,
    val key: PreferenceKey<T>,
    default: T
) : ReadWriteProperty<Any, T> {

    val defaultValue = default

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val result = when (key) {
            is IntPreferenceKey        -> preferences.getInt(key.name, defaultValue as Int)
            is BooleanPreferenceKey    -> preferences.getBoolean(key.name, defaultValue as Boolean)
            is StringPreferenceKey     -> preferences.getString(key.name, defaultValue as String)
        }
        // Only getString can yield null here, and only when the default is also null, so null then
        // passes through.
        return (result ?: defaultValue) as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Assigning null deletes the key, so the next read returns the default.
        if (value == null) {
            val settings = preferences.edit()
            settings.editor.remove(key.name)
            settings.commit()
            return
        }

        // Each write opens a fresh SettingsWrapper and commits it.
        preferences.edit().apply {
            when (key) {
                is IntPreferenceKey         -> putInt(value as Int, key.name)
                is BooleanPreferenceKey     -> putBoolean(key.name, value as Boolean)
                is StringPreferenceKey      -> putString(key.name, value as String)
            }
        }.commit()
    }
}
