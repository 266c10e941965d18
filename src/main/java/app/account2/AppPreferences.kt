package app.account2

import android.content.SharedPreferences
import app.util.CoroutineUtils

/** The app's own preference store, "public" (the one ProviderLambda(0) builds). */
private val publicPreferences: SharedPreferences by lazy { CoroutineUtils.preferenceStore(null, "public", 4) }

fun appPreferences(): SharedPreferences = publicPreferences

/** The same store as Analytics, under the name the clone screens use. */
object AppPreferences {
    @JvmStatic
    fun get(): Analytics = Analytics
}

/** The same store again, under the name the account upgrade uses. */
object PreferenceStore {
    @JvmStatic
    fun getInstance(): Analytics = Analytics
}
