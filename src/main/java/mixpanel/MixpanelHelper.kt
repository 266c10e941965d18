/*
 * Sends analytics events to Mixpanel from a background IO coroutine. track turns key-value pairs
 * into a JSON property object and passes it through eventBuilder, which by default adds locale and
 * device fields. It wraps the result in an event envelope and builds a people-profile "$set"
 * envelope from the event's is_vip and version properties. Both envelopes share one
 * ClientDelivery, which goes to the track and engage endpoints with up to three attempts. Nothing
 * is sent until identify sets a non-blank distinctId, because it starts empty.
 */
package mixpanel

import android.os.Build
import android.util.Log
import app.purchase.StartupAction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mixpanel.mixpanelapi.ClientDelivery
import com.mixpanel.mixpanelapi.MessageBuilder
import com.mixpanel.mixpanelapi.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject

object MixpanelHelper {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The client is created on first use, so it is only built once a delivery is actually
     * attempted.
     */
    private val httpClient: Lazy<MixpanelAPI> = lazy {
        MixpanelAPI()
    }

    private val stateStore = lazy { MessageBuilder("YOUR_MIXPANEL_PROJECT_TOKEN") }

    /**
     * This stays empty until identify runs, and track skips sending while it is blank.
     */
    private var distinctId: String = ""
    /**
     * The default builder adds fields to the caller's object and returns that same object. A null
     * result leaves the event with only the token, time and mp_lib defaults.
     */
    private var eventBuilder: (JSONObject) -> JSONObject? = {
        val locale = Locale.getDefault()
        it.put("country", locale.country)
        it.put("language", locale.language)
        it.put("system", Build.VERSION.RELEASE)
        it.put("device_model", Build.MODEL)
        it
    }

    /** Tracks an event. */
    fun track(name: String, vararg kvs: Pair<String, Any?>?) {
        scope.launch {
            val propertiesJson = JSONObject()
            kvs.forEach {
                // Null pairs are skipped, such as the single null that trackEventLauncher passes.
                it?.let {
                    // Numbers and strings are kept as they are. Anything else becomes its
                    // toString, so true becomes "true" and a null value becomes "null".
                    val propertyValue: Any? =
                        if (it.second is Int || it.second is String || it.second is Float || it.second is Long
                            || it.second is Double || it.second is Short
                        ) {
                            it.second
                        } else {
                            it.second.toString()
                        }

                    propertiesJson.put(it.first, propertyValue)
                }
            }
            stateStore.value

            val eventMessage = eventBuilder(propertiesJson)

            val delivery = ClientDelivery()
            val epoch = System.currentTimeMillis() / 1000

            val eventDel = try {
                val eventJson = JSONObject()
                eventJson.put("event", name)
                // Parsing the builder's output from its string form makes a copy, so the keys
                // added below never touch the builder's object.
                val eventProp = if (eventMessage == null) JSONObject() else JSONObject(eventMessage.toString())

                // Each default only fills a key the builder left unset, so a builder may supply
                // its own token, time or mp_lib. The default time is in seconds since the epoch.
                if (!eventProp.has("token")) eventProp.put("token", "YOUR_MIXPANEL_PROJECT_TOKEN")
                if (!eventProp.has("time")) eventProp.put("time", epoch)
                if (!eventProp.has("mp_lib")) eventProp.put("mp_lib", "jdk")
                distinctId?.let { eventProp.put("distinct_id", it) }

                eventJson.put("properties", eventProp)

                JSONObject().apply {
                    put("envelope_version", 1)
                    put("message_type", "event")
                    put("message", eventJson)
                }
            } catch (e: JSONException) {
                throw RuntimeException("Can't construct a Mixpanel message", e)
            }

            // This reads back values the builder may have set. An absent key yields null, and
            // putting null into a JSONObject leaves the key out of $set.
            val isVip =  eventDel.optJSONObject("message")?.optJSONObject("properties")?.opt("is_vip")

            val propsJson = JSONObject().apply {
                put("is_vip", isVip)
                put("version", eventDel.optJSONObject("message")?.optJSONObject("properties")?.opt("version"))
            }
            val peopleProperties = JSONObject().apply {
                try {
                    put("\$set", propsJson)
                } catch (e: JSONException) {
                    throw IllegalArgumentException("Cannot interpret properties as a JSON payload", e)
                }
            }
            
            val propsUse = try {
                    val injectJson = peopleProperties
                    injectJson.put("\$token", "YOUR_MIXPANEL_PROJECT_TOKEN")
                    if (distinctId != null) injectJson.put("\$distinct_id", distinctId)
                    // People $time is in milliseconds, while the event time above is in seconds.
                    injectJson.put("\$time", System.currentTimeMillis())
                    JSONObject().apply {
                        put("envelope_version", 1)
                        put("message_type", "people")
                        put("message", injectJson)
                    }
            } catch (e: JSONException) {
                    throw RuntimeException("Can't construct a Mixpanel message", e)
                }


            delivery.addMessage(propsUse)
            delivery.addMessage(eventDel)

            if (distinctId.isNotBlank()) {
                // Simple retry policy: up to three delivery attempts
                for (attempt in 0 until 3) {
                    val query =  "ip=1"

                    val result = runCatching {
                        // Both posts share one runCatching, so a failure on the engage call makes
                        // the next attempt resend the events too.
                        httpClient.value.sendMessages(delivery.eventsMessages, "https://api.mixpanel.com/track?" + query)
                        httpClient.value.sendMessages(delivery.peopleMessages, "https://api.mixpanel.com/engage?" + query)
                    }

                    if (result.isSuccess) {
                        Log.i("MixpanelHelper", "emit success delivery=$delivery")
                        break
                    }

                    // After the third failure the loop just ends; the error is logged and never
                    // rethrown.
                    result.exceptionOrNull()?.let { error ->
                        Log.i(
                            "MixpanelHelper",
                            "emit failed($attempt) delivery=$delivery  e=$error",
                        )
                    }

                }
            }
        }
    }

    /**
     * This replaces the builder and id for every later track coroutine that reads these fields.
     */
    fun identify(newId: String, onEventBuild: StartupAction) {
        eventBuilder = onEventBuild
        distinctId = newId
    }


}
