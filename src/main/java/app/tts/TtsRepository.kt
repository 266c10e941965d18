/*
 * Turns user voice parameters into generated speech and reports the outcome through two shared
 * flows: events carries loading, success, warning and failure results, and results carries a
 * character count after a charged generation. convertMulti and convertText follow the same path.
 * Each emits a loading event, loads the language list keyed by name, estimates the cost, resolves
 * the account, calls the lazily built audio fetcher and clears its cache, then emits one final
 * result. Codes from TtsApiException pass through mapErrorCode before callers see them.
 * detectLanguage compares each line's chosen language with the server's detected accent and
 * returns a Warn when they disagree.
 */
package app.tts

import android.net.Uri
import app.voice2.AccountOps
import app.membership.work.LoginState as RefreshResult
import org.json.JSONArray as JsonArray
import app.util.jsonObjectOf
import app.voice2.syncDownloadedFile
import voice.VoiceTypeSet
import app.voice2.AppContext
import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.db.MelvaRiaDB
import api.ServiceLocator
import com.melvaria.common.reposity.net.TMApi
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.LanguageDetection
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TtsRepository {

    /**
     * Built with no replay or buffer, so a value emitted while nobody collects is dropped, and
     * emit waits until every active collector has taken it.
     */
    private val resultChannel = MutableSharedFlow<Int>()
    val results: SharedFlow<Int> = resultChannel.asSharedFlow()

    init {
        MutableSharedFlow<Any>(replay = 1)
    }

    /**
     * Has the same no-replay setup, so a collector that subscribes after a conversion has started
     * misses the events already sent.
     */
    private val eventChannel = MutableSharedFlow<TtsResult2>()
    val events: SharedFlow<TtsResult2> = eventChannel.asSharedFlow()
    /**
     * The fetcher is created on the first use of service, not when the repository is constructed.
     */
    private val serviceLazy: Lazy<TtsAudioFetcher> = lazy { TtsAudioFetcher() }

    private val service: TtsAudioFetcher
        get() = serviceLazy.value

    /**
     * parameters must be non-empty, because first() supplies the plan for the loading event and
     * throws NoSuchElementException on an empty list. Every outcome inside run becomes one
     * TtsResult2, which is emitted once at the end.
     */
    suspend fun convertMulti(parameters: List<UserParameter>) {
        val mode = TtsMode.Multiple
        b_2.p("MultiTTS_Convert", "voiceIdList" to parameters.joinToString("_") { it.speaker })

        // Stays zero on every failure path, which skips both the account refresh and the results
        // emission below.
        var consumed = 0
        emitEvent(TtsStartLoading(mode, parameters.first().plan))

        // Each early return@run yields a failure code: 1 when the language list or the cost is
        // unavailable, 10 when no account is found, and 3 when a VIP voice is requested without
        // paid characters.
        val result: TtsResult2 = run {
            val languages: List<TPLanguageBean>? = b_2.e("getTPLanguageList<List<TPLanguageBean>>") {
                TtsLanguages.getTPLanguageList()
            }
            if (languages == null) {
                return@run TtsFailedResult(1, mode)
            }
            val languageMap = languages.associateBy { it.name }

            val cost = service.estimateTtsCost(mode, parameters, languageMap)
                ?: return@run TtsFailedResult(1, mode)

            // Falls back to waiting up to three seconds for the account to become available.
            val account = runCatching {
                var fetched: NewAccount? = AccountOps.getAccount()
                if (fetched == null) {
                    withTimeoutOrNull(3000L) {
                        fetched = AccountOps.awaitAccount()
                    }
                }
                fetched
            }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return@run TtsFailedResult(10, mode)

            // The paid check applies only when the config enables VIP voices and at least one
            // speaker has voiceVipState 1. For example, paidCharacters 0 with such a speaker fails
            // with code 3 before any audio is fetched, while paidCharacters 1 passes this check.
            val isOpenVipVoice = MelvaRiaDB.ttsConfigDao().queryTtsConfig()?.isOpenVipVoice == true
            if (isOpenVipVoice && parameters.any { it.voiceVipState == 1 }) {
                if (account.paidCharacters <= 0L) {
                    val message = AppContext.get().getString(
                        R.string.error_coin_not_enough_xx,
                        cost.toString(),
                        account.paidCharacters.toString()
                    )
                    return@run TtsFailedResult(3, mode, null, message)
                }
            }

            // Cached line audio of parameters no longer in the list is dropped before generation.
            service.cacheStrategy.cacheCleanup(parameters)
            val generated = service.fetchMultiTtsAndSave(parameters, languageMap)
            // The fetcher cache is cleared right after generation, whether it succeeded or failed.
            service.clearCache()

            if (generated.isSuccess) {
                // The success value pairs the saved audio Uri with the character count, which
                // becomes consumed.
                val (uri, count) = generated.getOrThrow()
                consumed = count
                b_2.p(
                    "MultiTTS_generate_success",
                    "voiceIdList" to parameters.joinToString("_") { it.speaker }
                )
                TtsSuccess(mode, true, false, uri)
            } else {
                val throwable = generated.exceptionOrNull()
                if (throwable != null) {
                    // TtsApiException codes are remapped and keep their uri; any other throwable
                    // becomes code -1.
                    val failed = if (throwable is TtsApiException) {
                        TtsFailedResult(mapErrorCode(throwable.code), mode, throwable.uri)
                    } else {
                        TtsFailedResult(-1, mode)
                    }
                    b_2.p("MultiTTS_generate_fail", "reason" to failed.getMessage())
                    // Code 2 comes from server code 10001 in mapErrorCode. Its message is replaced
                    // with one naming the estimated cost and the account's paid characters.
                    if (failed.code == 2) {
                        failed.copy(
                            customMessage = AppContext.get().getString(
                                R.string.error_coin_not_enough_xx,
                                cost.toString(),
                                account.paidCharacters.toString()
                            )
                        )
                    } else {
                        failed
                    }
                } else {
                    // A failed Result always holds an exception, so this branch only satisfies the
                    // nullable type.
                    TtsFailedResult(-1, mode)
                }
            }
        }

        emitEvent(result)
        if (consumed <= 0) {
            return
        }
        // The count reaches results only after refreshAccount(false) reports SUCCESS.
        if (AccountOps.refreshAccount(false) != RefreshResult.SUCCESS) {
            return
        }
        resultChannel.emit(consumed)
    }

    /**
     * Returns the fetch Result to the caller and also emits a success or failure event. Unlike
     * convertText, it emits no loading event and sends nothing to results.
     */
    suspend fun convertSingle(inputFile: HistoryAudioConfig, voiceConfig: UserParameter): Result<File> {
        val mode = TtsMode.Single
        val result = service.fetchSingleTtsAudio(voiceConfig)

        // Checked after the fetch: if the calling job was cancelled in the meantime, a
        // CancellationException failure is returned, with no event sent and no file synced.
        val job = coroutineContext[Job]
        if (job != null && !job.isActive) {
            return Result.failure(CancellationException())
        }

        if (result.isSuccess) {
            val outputFile = result.getOrThrow()
            // The history entry is updated with the new voice setting and the downloaded file
            // before the success event is sent.
            inputFile.syncDownloadedFile(inputFile.copy(localVoiceSetting = voiceConfig.localVoiceSetting), outputFile)
            val audioUri = Uri.fromFile(outputFile)
            emitEvent(TtsSuccess(mode, false, false, audioUri))
        }

        // Runs only for a failed result, using the same code mapping as the two conversion
        // methods.
        result.exceptionOrNull()?.let { throwable ->
            val errorResult = if (throwable !is TtsApiException) {
                TtsFailedResult(-1, mode)
            } else {
                TtsFailedResult(mapErrorCode(throwable.code), mode, throwable.uri)
            }
            emitEvent(errorResult)
        }

        return result
    }

    /**
     * Converts free text with the voice parameter loaded for the account. It emits loading and
     * final events like convertMulti, and it may shorten the text for VIP voices.
     */
    suspend fun convertText(text: String) {
        val mode = TtsMode.Single
        val useCache = false
        val parameter = AccountOps.loadAccount(MelvaRiaDB.accountDao())
        // Without a stored voice parameter the call ends with code -1, before any loading event.
        if (parameter == null) {
            emitEvent(TtsFailedResult(-1, mode))
            return
        }

        b_2.p(
            "SingleTTS_tap_convert",
            "plan" to parameter.plan,
            "voice_convert" to parameter.name,
            "VoiceType" to parameter.type,
            "charsNumber" to text.length
        )

        if (useCache) {
            // A hit for this mode, parameter and text returns right away, with no loading event
            // and no charge.
            val cachedUri = service.cacheStrategy.findAudioUri(mode, parameter, text)
            if (cachedUri != null) {
                emitEvent(TtsSuccess(mode, false, false, cachedUri))
                return
            }
        }

        var consumed = 0
        emitEvent(TtsStartLoading(mode, parameter.plan))

        val result: TtsResult2 = run {
            val languages: List<TPLanguageBean>? = b_2.e("getTPLanguageList<List<TPLanguageBean>>") {
                TtsLanguages.getTPLanguageList()
            }
            if (languages == null) {
                return@run TtsFailedResult(1, mode)
            }
            val languageMap = languages.associateBy { it.name }

            var requestText = text
            // The fetcher cache is cleared before the request and again after it.
            service.clearCache()

            // The config is queried only for voices with voiceVipState 1; all other voices count
            // as not VIP.
            val isOpenVipVoice = if (parameter.voiceVipState != 1) {
                false
            } else {
                MelvaRiaDB.ttsConfigDao().queryTtsConfig()?.isOpenVipVoice == true
            }

            // Falls back to waiting up to three seconds for the account to become available.
            val account = runCatching {
                var fetched: NewAccount? = AccountOps.getAccount()
                if (fetched == null) {
                    withTimeoutOrNull(3000L) {
                        fetched = AccountOps.awaitAccount()
                    }
                }
                fetched
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()

            // A null account, including one that the three-second wait did not produce, yields
            // code 10.
            val (characters, paidCharacters) = account?.let { it.characters to it.paidCharacters }
                ?: return@run TtsFailedResult(10, mode)

            val cost = service.estimateTtsCost(mode, listOf(parameter), languageMap)
                ?: return@run TtsFailedResult(1, mode)

            // Without enough paid characters for a VIP voice only the first 100 code points are generated.
            val trimmed: Boolean
            // Example: characters 500, paidCharacters 20 and cost 300 for a VIP voice send only
            // the first 100 code points and mark the success as trimmed, while characters 0 sends
            // the full text. Counting code points keeps surrogate pairs such as emoji whole, and a
            // 40-code-point text is sent unchanged because minOf caps the count.
            if (characters > 0L && isOpenVipVoice && paidCharacters < cost) {
                val end = text.offsetByCodePoints(0, minOf(text.codePointCount(0, text.length), 100))
                requestText = text.substring(0, end)
                trimmed = true
            } else {
                trimmed = false
            }

            // Only the copy passed here carries requestText; parameter itself keeps the original
            // content.
            val generated = service.fetchSingleTtsAndSave(parameter.copy(content = requestText), languageMap)
            service.clearCache()

            if (generated.isSuccess) {
                val (uri, count) = generated.getOrThrow()
                consumed = count
                b_2.p(
                    "TTS_generate_success",
                    "plan" to parameter.plan,
                    "voice_success" to "${parameter.name}_${parameter.speaker}"
                )
                TtsSuccess(mode, true, trimmed, uri)
            } else {
                val throwable = generated.exceptionOrNull()
                if (throwable != null) {
                    val failed = if (throwable is TtsApiException) {
                        TtsFailedResult(mapErrorCode(throwable.code), mode, throwable.uri)
                    } else {
                        TtsFailedResult(-1, mode)
                    }
                    // For code 5 (server code 6), the requested text is also reported.
                    b_2.p(
                        "TTS_generate_fail",
                        "reason" to failed.getMessage(),
                        "voice_fail" to "${parameter.name}_${parameter.speaker}",
                        "text" to if (failed.code == 5) requestText else null
                    )
                    // For a VIP voice, the code 2 message splits the balance into paid characters
                    // and the rest. For example, cost 300, characters 500 and paidCharacters 20
                    // show 20 and 480. Other voices see the total characters.
                    if (failed.code == 2) {
                        if (parameter.voiceVipState == 1) {
                            b_2.o("Paid_sound_popup")
                            failed.copy(
                                customMessage = AppContext.get().getString(
                                    R.string.error_paid_coin_not_enough_xx,
                                    cost.toString(),
                                    paidCharacters.toString(),
                                    (characters - paidCharacters).toString()
                                )
                            )
                        } else {
                            failed.copy(
                                customMessage = AppContext.get().getString(
                                    R.string.error_coin_not_enough_xx,
                                    cost.toString(),
                                    characters.toString()
                                )
                            )
                        }
                    } else {
                        failed
                    }
                } else {
                    TtsFailedResult(-1, mode)
                }
            }
        }

        emitEvent(result)
        if (consumed <= 0) {
            return
        }
        if (AccountOps.refreshAccount(false) != RefreshResult.SUCCESS) {
            return
        }
        resultChannel.emit(consumed)
    }

    /**
     * Returns true when raw.wav exists in the TtsAudioCache2 raw directory.
     */
    suspend fun hasRawAudio(parameter: UserParameter): Boolean {
        val rawFile = File(TtsAudioCache2.ttsRawDir(), "raw.wav").takeIf { it.exists() }
        return rawFile != null
    }

    /**
     * Asks the server to detect each line's language. Returns a Warn for a line whose detected
     * accent differs from its chosen language, TtsFailedResult(1) when no language list is
     * available, and null otherwise.
     */
    suspend fun detectLanguage(
        mode: TtsMode,
        parameters: List<UserParameter>,
        map: Map<String, TPLanguageBean>?
    ): Any? {
        if (parameters.isEmpty()) {
            return null
        }
        // Lines whose plan is in elevenLabChannelIds are never flagged, so a list made only of
        // them needs no request.
        if (parameters.all { it.plan in VoiceTypeSet.elevenLabChannelIds }) {
            return null
        }

        // The fallback map is keyed by name, as the map convertText builds.
        val languageMap = map ?: run {
            val languages: List<TPLanguageBean>? = b_2.e("getTPLanguageList<List<TPLanguageBean>>") {
                TtsLanguages.getTPLanguageList()
            }
            languages?.associateBy { it.name }
        } ?: return TtsFailedResult(1, mode)

        // The TMApi proxy is created once and stored in the client's service map for later calls.
        val client = ServiceLocator.getClient()
        if (!client.services.containsKey(TMApi::class.java)) {
            client.services[TMApi::class.java] = client.retrofit.create(TMApi::class.java) as Any
        }
        val api = client.services[TMApi::class.java] as TMApi

        // Each array entry pairs a line's language name, or null if the name is unknown, with its
        // text. The loop below reads parameters[index] for each detection, relying on the response
        // keeping this order.
        val payload = jsonObjectOf(
            "data" to JsonArray(
                parameters.map { param ->
                    jsonObjectOf(
                        "accent" to languageMap[param.languageName]?.name,
                        "text" to param.content
                    )
                }
            )
        ).toString()
        val response: AIResponse<List<LanguageDetection>> =
            api.detectLanguage(payload.toRequestBody("application/json".toMediaType()))

        if (!response.isSuccess) {
            return null
        }

        val detections = response.data
        if (detections == null || detections.isEmpty()) {
            return null
        }

        // Keeps the last non-matching line that is eligible. For example, detections [match,
        // mismatch, mismatch] give index 2.
        var matchIndex = -1
        detections.forEachIndexed { index, detection ->
            if (!detection.is_match && parameters[index].plan !in VoiceTypeSet.elevenLabChannelIds) {
                matchIndex = index
            }
        }

        if (matchIndex <= -1) {
            return null
        }

        val detectedAccent = response.data!![matchIndex].detect_accent
        val voiceName: String? = languageMap[parameters[matchIndex].languageName]?.name
        if (voiceName == null) {
            return null
        }

        // The loop fills display names for the detected accent and for the line's language and
        // returns as soon as both are found. If either name is missing from the map, the method
        // returns null.
        var matchedName = ""
        var matchedId = ""
        for ((id, bean) in languageMap) {
            if (bean.name == detectedAccent) matchedName = bean.show_name
            if (bean.name == voiceName) matchedId = bean.show_name
            if (matchedName.isNotEmpty() && matchedId.isNotEmpty()) {
                return Warn(
                    mode,
                    LanguageDetect(
                        matchIndex,
                        detectedAccent,
                        voiceName,
                        matchedName,
                        matchedId
                    )
                )
            }
        }

        return null
    }

    /**
     * Public, so code outside the class can send results into the same events stream.
     */
    suspend fun emitEvent(result: TtsResult2) {
        eventChannel.emit(result)
    }

    /**
     * Maps server codes 6 to 5, 7 to 4, 9 to 1 and 10001 to 2. Codes 30002, 30008, 40012, 40015
     * and 400004 pass through unchanged, and anything else becomes -1; for example, 40012 stays
     * 40012 while 500 becomes -1.
     */
    private fun mapErrorCode(code: Int): Int {
        var result = code
        when (code) {
            6 -> result = 5
            7 -> result = 4
            9 -> result = 1
            10001 -> result = 2
            30002, 30008, 40012, 40015, 400004 -> {
            }
            else -> result = -1
        }
        return result
    }
}
