/*
 * Keeps a set of ChatRepository routes that is locked on the set itself while removing or reading,
 * plus a shared volatile instance slot in the companion.
 */
package app.route

import app.chat.ChatRepository
import java.util.Collections

internal class RouteRegistry(mode: Int) {

    @JvmField
    val routes: HashSet<ChatRepository?>

    fun removeRoute(route: ChatRepository) {
        synchronized(routes) {
            routes.remove(route)
        }
    }

    fun getRoutes(): Set<ChatRepository?> {
        synchronized(routes) {
            // The result is a read-only view of the live set, so later changes show through it and
            // iterating it happens outside the lock.
            return Collections.unmodifiableSet(routes)
        }
    }

    init {
        // Mode 1 keeps insertion order.
        routes = if (mode != 1) HashSet() else LinkedHashSet()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: RouteRegistry? = null
    }
}
