/*
 * Renames a cloned voice after a server-side sensitive-word check. The VoiceApi service is created
 * once and cached in the client's service map. The new name is then posted as JSON. The outcome is
 * reported through trackEvents: either a sensitive-content event carrying the flagged text, or a
 * modified event after the voice has been renamed locally. The tracker is hidden on both of these
 * paths.
 */
package app.clone

import api.VoiceApi
import api.ServiceLocator
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.reposity.net.bean.SensitiveResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class ModifyDisplayNameJob(
    private val viewModel: CloneExampleViewModel,
    private val text: String,
    private val voice: AbstractIxneNex
) {
    suspend fun run() {
        viewModel.trackEvent(null)
        val client = ServiceLocator.getClient()
        val services = client.services
        if (!services.containsKey(VoiceApi::class.java)) {
            services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
        }
        val voiceApi = services[VoiceApi::class.java] as VoiceApi
        // JSONObject escapes quotes and backslashes in the name
        val json = JSONObject().put("text", text).toString()
        voiceApi.validateSensitive(
            json.toRequestBody("application/json".toMediaTypeOrNull())
        ).apply {
            // On this status the flagged content is reported and the voice keeps its old name.
            if (status == 400151) {
                val content = (data as SensitiveResponse?)?.sensitive?.content
                viewModel.trackEvents.emit(NameSensitiveValidationEvent(content))
                viewModel.tracker.hide()
                return
            }

            voice.modifyDisplayName(text)
            viewModel.trackEvents.emit(NameModifiedEvent(voice))
            viewModel.tracker.hide()
        }
    }

}
