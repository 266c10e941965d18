package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesWriteBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * A preferences DataStore: its data and an edit through a [PreferencesWriteBlock]. The edit's block runs in its
 * caller's context, so it is made off the main thread: a store's edits then never wait on the main looper.
 */
class PreferencesStore(val dataStore: DataStore<Preferences>) {
    fun data(): Flow<Preferences> = dataStore.data

    suspend fun update(block: PreferencesWriteBlock): Preferences = withContext(Dispatchers.IO) { dataStore.edit { block.run(it) } }
}
