package com.google.android.play.core.appupdate

import android.util.Log
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The obfuscated name `b_2` that R8 gave to the app's analytics helper. [o] and [p] are the
 * app's own analytics events: each is kept in [events] (in memory, newest last) and written to
 * the log. [e] keeps loaded values in memory by key.
 */
object b_2 {
    /** One analytics event: its name and its parameters. */
    data class Event(val name: String, val params: Map<String, Any?>, val time: Long = System.currentTimeMillis())

    /** The events tracked so far, oldest first (at most [MAX_EVENTS]). */
    @JvmField
    val events: MutableList<Event> = Collections.synchronizedList(ArrayList())

    const val MAX_EVENTS = 1000

    /** Tracks an event without parameters. */
    @JvmStatic
    fun o(event: String) = p(event)

    /** Tracks an event with parameters. */
    @JvmStatic
    fun p(event: String, vararg params: Pair<String, Any?>) {
        val e = Event(event, params.toMap())
        synchronized(events) {
            events.add(e)
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
        Log.d("Analytics", if (e.params.isEmpty()) event else "$event ${e.params}")
    }

    private val cache = ConcurrentHashMap<String, Any>()

    /** Returns what [loader] gave for [key] the last time it gave a value, else calls it and keeps a non-null result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> e(key: String, loader: suspend () -> T): T {
        cache[key]?.let { return it as T }
        val value = loader()
        if (value != null) cache[key] = value
        return value
    }
}
