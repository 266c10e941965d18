/*
 * Serialized form of AppEventStore: after reading, readResolve returns a new store built from this
 * map.
 */
package app.events

import java.io.Serializable
import java.util.HashMap

class AppEventsProxy(val proxyEvents: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) : Serializable {

    private fun readResolve(): Any {
        return AppEventStore(proxyEvents)
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}
