package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesWriteBlock
import kotlinx.coroutines.flow.Flow

/** A preferences DataStore: its data and an edit through a [PreferencesWriteBlock]. */
class PreferencesStore(val dataStore: DataStore<Preferences>) {
    fun data(): Flow<Preferences> = dataStore.data

    suspend fun update(block: PreferencesWriteBlock): Preferences = dataStore.edit { block.run(it) }
}
