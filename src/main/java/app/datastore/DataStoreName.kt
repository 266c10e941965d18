package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.flow.PreferencesStore
import app.util.CoroutineUtils
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A preferences DataStore by name, as a property delegate on Context: preferencesDataStore(name),
 * one store per name for the process, kept in files/datastore/<name>.preferences_pb.
 */
class DataStoreName(val name: String) : ReadOnlyProperty<Context, PreferencesStore> {
    private val delegate = preferencesDataStore(name)

    @Volatile
    private var store: PreferencesStore? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): PreferencesStore =
        store ?: synchronized(this) {
            store ?: PreferencesStore(delegate.getValue(thisRef, property)).also { store = it }
        }
}

/** The DataStore keys the code makes through CoroutineUtils (kept here, with the DataStore). */
fun CoroutineUtils.stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)

fun CoroutineUtils.intKey(name: String): Preferences.Key<Int> = intPreferencesKey(name)
