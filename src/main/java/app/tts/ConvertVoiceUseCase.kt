/*
 * Turns a list of user parameters into one JSON convert request, sends it through the cached
 * VoiceApi service and turns the reply into a TtsResult. Each item carries its list index as
 * "pos", so the returned results can be sorted back into the caller's order before their URLs are
 * passed to TtsHelper. TtsHelper pairs each URL and resolves each pair into an audio URI. Any
 * failed reply, empty result or repeated URI gives a response with null data.
 */
package app.tts

import api.ServiceLocator
import api.VoiceApi
import app.util.jsonObjectOf
import app.voice2.UserParameter
import voice.VoiceTypeSet
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import com.melvaria.common.reposity.net.bean.TTSResponse
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ConvertVoiceUseCase(val ttsRepositoryHelper: TtsHelper = TtsHelper) {

    /**
     * Builds {"raw_text": rawText, "convert_data": [...]} with one item per parameter, in list
     * order.
     */
    fun buildConvertJson(
        params: List<UserParameter>,
        rawText: String,
        languageMap: Map<String, TPLanguageBean>
    ): String {
        val convertArray = org.json.JSONArray()
        params.forEachIndexed { index, param ->
            val convertItem = jsonObjectOf(
                "accent" to languageMap[param.languageName]?.name,
                "emotion_name" to (param.emotion ?: "Default"),
                "speed" to "1",
                "volume" to "50",
                "pitch" to "50",
                "text" to param.content,
                "voice_id" to param.speaker,
                "voice_type" to if (param.modelToken != null) 2 else 1,
                "is_audition" to 0,
                "pos" to index
            )
            // Only plans in elevenLabsPlans get the extra settings, scaled from whole numbers to
            // fractions, e.g. a stability of 75 becomes 0.75. putOpt leaves out any key whose
            // value is null.
            if (param.plan in VoiceTypeSet.elevenLabsPlans) {
                val vs = param.eleLabVoiceSetting
                convertItem.putOpt("stability", vs?.stability?.let { it * 0.01 })
                convertItem.putOpt("similarity_boost", vs?.similarity?.let { it * 0.01 })
                convertItem.putOpt("style", vs?.exaggeration?.let { it * 0.01 })
            }
            convertArray.put(convertItem)
        }
        return jsonObjectOf(
            "raw_text" to rawText,
            "convert_data" to convertArray
        ).toString()
    }

    suspend fun convertVoices(
        params: List<UserParameter>,
        rawText: String,
        languageMap: Map<String, TPLanguageBean>
    ): AIResponse<TtsResult> {
        // The services map belongs to the shared client, so the VoiceApi instance created here is
        // reused by later calls.
        val serviceLocator = ServiceLocator.getClient()
        val services = serviceLocator.services
        // The API service is created once and cached by its class.
        if (!services.containsKey(VoiceApi::class.java)) {
            services[VoiceApi::class.java] = serviceLocator.retrofit.create(VoiceApi::class.java) as Any
        }
        val api = services[VoiceApi::class.java] as VoiceApi
        val json = buildConvertJson(params, rawText, languageMap)
        val body = api.textToSpeech(json.toRequestBody("application/json".toMediaType()))
        val ttsResponse: TTSResponse? = body.data
        // Results are sorted by pos so URL n matches parameter n, whatever order the service
        // returns them in.
        val convertResults = ttsResponse?.convertResult?.sortedBy { it.pos }
        val urls = convertResults?.mapTo(ArrayList()) { it.oss_url }

        // A failed status or no URLs returns the server status with null data, before any URI
        // lookup.
        if (!body.isSuccess || urls.isNullOrEmpty()) {
            return AIResponse(body.status, data = null)
        }

        val urlPairs = ttsRepositoryHelper.buildUrlPairs(urls)
        val uris = urlPairs.map { (encrypted, urlWithToken) ->
            ttsRepositoryHelper.findAudioUri(encrypted, urlWithToken)
        }
        val unique = uris.distinct()
        // ttsResponse is non-null here because urls came from it and is not empty; a missing cost
        // counts as 0.
        val cost = ttsResponse!!.charactersCost ?: 0

        // Any repeated URI fails the whole call, e.g. 3 URIs with only 2 distinct. Otherwise the
        // status is always 200, whatever the server sent.
        return if (uris.size > unique.size) {
            AIResponse(body.status, data = null)
        } else {
            AIResponse(200, data = TtsResult(unique, cost))
        }
    }
}
