package mixpanel

import android.os.Build
import android.util.Log
import app.purchase.StartupAction
import java.util.Locale
import oc.f0_2
import oc.r0_2
import tracking.BaseTracker

object MixpanelHelper : BaseTracker(9) {
    private val scope = f0_2.a(r0_2.b)
    private val httpClient: Lazy<da.c_2> = lazy {
        da.c_2()
    }

    private val stateStore = lazy { da.b_2() }

    /**
     * Stays blank until identify is called, and nothing is sent while it is blank.
     */
    private var distinctId: String = ""
    /**
     * May return null, in which case the event properties start empty.
     */
    private var eventBuilder: (ld.c_2) -> ld.c_2? = {
        val locale = Locale.getDefault()
        it.u(locale.country, "country")
        it.u(locale.language, "language")
        it.u(Build.VERSION.RELEASE, "system")
        it.u(Build.MODEL, "device_model")
        it
    }

    /** Tracks an event. */
    fun track(name: String, vararg kvs: Pair<String, Any?>?) {
        b6.a_2.R(scope, null, 0, {
            val propertiesJson = ld.c_2()
            kvs.forEach {
                it?.let {
                    // Other types are sent as text: true becomes "true", and null becomes "null".
                    val propertyValue: Any? =
                        if (it.second is Int || it.second is String || it.second is Float || it.second is Long
                            || it.second is Double || it.second is Short
                        ) {
                            it.second
                        } else {
                            it.second.toString()
                        }

                    propertiesJson.u(propertyValue, it.first)
                }
            }
            stateStore.value

            val eventMessage = eventBuilder(propertiesJson)

            val delivery = j9.a_2()
            val epoch = System.currentTimeMillis() / 1000

            val eventDel = try {
                val eventJson = ld.c_2()
                eventJson.u(name, "event")
                val eventProp = if (eventMessage == null) ld.c_2() else ld.c_2(eventMessage.toString())

                // These fields are only filled when absent, so values set by eventBuilder take
                // precedence.
                if (!eventProp.a.containsKey("token")) eventProp.u("YOUR_MIXPANEL_PROJECT_TOKEN", "token")
                // The event time is in seconds, while the people "$time" below is in milliseconds.
                if (!eventProp.a.containsKey("time")) eventProp.t(epoch, "time")
                if (!eventProp.a.containsKey("mp_lib")) eventProp.u("jdk", "mp_lib")
                distinctId?.let { eventProp.u(it, "distinct_id") }

                eventJson.u(eventProp, "properties")

                ld.c_2().apply {
                    s(1, "envelope_version")
                    u("event", "message_type")
                    u(eventJson, "message")
                }
            } catch (e: ld.b_2) {
                throw RuntimeException("Can't construct a Mixpanel message", e)
            }

            // is_vip and version only come through if eventBuilder or the caller put them in the
            // event properties; otherwise they are null.
            val isVip =  eventDel.p("message")?.p("properties")?.l("is_vip")

            val propsJson = ld.c_2().apply {
                u(isVip, "is_vip")
                u(eventDel.p("message")?.p("properties")?.l("version"), "version")
            }
            val peopleProperties = ld.c_2().apply {
                try {
                    u(propsJson, "\$set")
                } catch (e: ld.b_2) {
                    throw IllegalArgumentException("Cannot interpret properties as a JSON payload", e)
                }
            }
            
            val propsUse = try {
                    val injectJson = peopleProperties
                    injectJson.u("YOUR_MIXPANEL_PROJECT_TOKEN", "\$token")
                    if (distinctId != null) injectJson.u(distinctId, "\$distinct_id")
                    injectJson.t(System.currentTimeMillis(), "\$time")
                    ld.c_2().apply {
                        s(1, "envelope_version")
                        u("people", "message_type")
                        u(injectJson, "message")
                    }
            } catch (e: ld.b_2) {
                    throw RuntimeException("Can't construct a Mixpanel message", e)
                }


            // The people message is queued before the event message.
            delivery.a(propsUse)
            delivery.a(eventDel)

            // Before identify, messages are built and then dropped.
            if (distinctId.isNotBlank()) {
                // Simple retry policy: up to three delivery attempts
                for (attempt in 0 until 3) {
                    val query =  "ip=1"

                    // Both posts share one attempt, so an engage failure repeats the track post
                    // too.
                    val result = runCatching {
                        httpClient.value
                        da.c_2.a("https://api.mixpanel.com/track?" + query, delivery.a)
                        da.c_2.a("https://api.mixpanel.com/engage?" + query, delivery.b)
                    }

                    if (result.isSuccess) {
                        Log.i("MixpanelHelper", "emit success delivery=$delivery")
                        break
                    }

                    result.exceptionOrNull()?.let { error ->
                        Log.i(
                            "MixpanelHelper",
                            "emit failed($attempt) delivery=$delivery  e=$error",
                        )
                    }

                }
            }
        }, 3)
    }

    fun identify(newId: String, onEventBuild: StartupAction) {
        // This replaces the default builder, so country, language, system and device_model are
        // added only if the new builder adds them.
        eventBuilder = onEventBuild
        distinctId = newId
    }


}
