package app.account2

import android.content.SharedPreferences
import app.util.CoroutineUtils

/**
 * The app's own preference store, "public" (the one ProviderLambda(0) builds), of the running
 * Application; the context keeps one instance per name.
 */
fun appPreferences(): SharedPreferences = CoroutineUtils.preferenceStore(null, "public", 4)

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
