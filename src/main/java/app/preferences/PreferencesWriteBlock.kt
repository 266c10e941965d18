package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * One edit of a preferences DataStore: the block runs on the store's mutable copy (the second
 * argument is the decompiled continuation slot, unused).
 */
class PreferencesWriteBlock(
    private val block: suspend PreferencesEditor.() -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) {
    suspend fun run(preferences: MutablePreferences) = PreferencesEditor(preferences).block()
}

/** The mutable preferences under the names the edit blocks use. */
class PreferencesEditor(@JvmField val preferencesMap: MutablePreferences) {
    /** MutablePreferences checks this itself on every change. */
    fun checkNotFrozen() {}

    operator fun <T> set(key: Preferences.Key<T>, value: T) {
        preferencesMap[key] = value
    }

    fun <T> remove(key: Preferences.Key<T>) {
        preferencesMap.remove(key)
    }
}
