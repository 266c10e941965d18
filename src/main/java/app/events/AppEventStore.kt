/*
 * Keeps app events grouped per AccessTokenAppIdPair key and serializes itself through
 * AppEventsProxy, which rebuilds a store from the same map on read. Each entry point first asks
 * CrashGuard whether this instance is disabled and hands any thrown error to CrashGuard instead of
 * propagating it.
 */
package app.events

import app.safety.CrashGuard
import java.io.Serializable
import java.util.HashMap

class AppEventStore : Serializable {

    val eventsByKey = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()

    constructor()

    constructor(appEventMap: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) {
        eventsByKey.putAll(appEventMap)
    }

    private fun writeReplace(): Any? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }

        try {
            return AppEventsProxy(eventsByKey)
        } catch (th: Throwable) {
            CrashGuard.handleError(this, th)
            return null
        }
    }

    fun addEvents(
        key: AccessTokenAppIdPair,
        appEvents: List<AppEvent>
    ) {
        if (CrashGuard.isDisabled(this)) {
            return
        }

        try {
            // The first batch for a key gets its own mutable copy, so later appends never alter
            // the caller's list; later batches are appended in arrival order.
            if (!eventsByKey.containsKey(key)) {
                val newEvents = appEvents.toMutableList()// Create a mutable copy
                eventsByKey[key] = newEvents
            } else {
                eventsByKey[key]?.addAll(appEvents)
            }

        } catch (th: Throwable) {
            CrashGuard.handleError(this, th)
        }
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}
