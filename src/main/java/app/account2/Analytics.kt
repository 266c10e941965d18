package app.account2

import android.content.SharedPreferences

/**
 * Not analytics: the app's key-value settings (privacy consent, offer times, last account, export
 * format, ...) in the store of appPreferences(). Callers reach the one instance under several
 * names and write through [Editor].
 */
object Analytics {
    @JvmStatic fun getInstance(): Analytics = this
    @JvmStatic fun instance(): Analytics = this
    @JvmStatic fun prefs(): Analytics = this
    @JvmStatic fun getPrefs(): Analytics = this
    @JvmStatic fun preferences(): Analytics = this

    @get:JvmName("sharedPreferences")
    val prefs: SharedPreferences get() = appPreferences()

    /** A null default reads as false. */
    fun getBoolean(key: String, default: Boolean?): Boolean = prefs.getBoolean(key, default ?: false)

    /** A null default reads as 0. */
    fun getInt(key: String, default: Int?): Int = prefs.getInt(key, default ?: 0)

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun getKV(key: String, default: String?): String? = getString(key, default)

    fun edit(): Editor = Editor(prefs.edit())
    fun settings(): Editor = edit()
    fun accountPreference(): Editor = edit()

    /** Changes are kept only after commit (now) or apply/save (in the background). */
    class Editor(@JvmField val editor: SharedPreferences.Editor) {
        fun putBoolean(key: String, value: Boolean) { editor.putBoolean(key, value) }

        /** The value comes before the key here. */
        fun putInt(value: Int, key: String) { editor.putInt(key, value) }

        fun putString(key: String, value: String?) { editor.putString(key, value) }
        fun putString2(key: String, value: String?) = putString(key, value)

        fun commit(): Boolean = editor.commit()
        fun commit2(): Boolean = commit()
        fun apply() = editor.apply()
        fun save() = apply()
    }
}
