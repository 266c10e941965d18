/*
 * Holds a class-name tag, a cached thread pool created on first access, and an atomic started
 * flag.
 */
package app.topics

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val tag = GpsTopicsManager::class.java.toString()
    private val executor by lazy(CachedExecutorFactory)
    private val started = AtomicBoolean(false)
}
