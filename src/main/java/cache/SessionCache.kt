package cache

import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory for the signed-in session; logout clears them. */
object SessionCache {
    private val entries = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = entries[key]

    operator fun set(key: String, value: Any) {
        entries[key] = value
    }

    fun clear() = entries.clear()
}
