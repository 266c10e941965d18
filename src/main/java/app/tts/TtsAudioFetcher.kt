/*
 * Turns voice configurations into synthesized audio files and records each finished result in the
 * local database. Text from the configs is normalized and sliced by splitContent and sent to the
 * conversion client. The returned files are then converted, optionally post-processed with a
 * voice's local settings, and concatenated through MediaProbe. Every temp and output file comes
 * from cacheStrategy. Most public entry points report problems as a failed Result carrying a
 * TtsApiException, normalized by toTtsException.
 */
package app.tts

import app.voice2.saveHistoryEntry
import app.voice2.saveSettings
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import api.ServiceLocator
import api.TMApi
import com.melvaria.common.reposity.db.MelvaRiaDB
import app.crash.CrashLogger
import app.util.jsonObjectOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MediaProbe
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.voice2.BgmTrack
import app.voice2.LocalVoiceSetting
import app.voice2.UserParameter
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import voice.getAppContext
import java.io.File

class TtsAudioFetcher {

    /**
     * Supplies the temp and output files that the conversion, concatenation and copy paths write
     * into, and resolves the single-mode result before it is saved.
     */
    internal val cacheStrategy = TtsAudioCache2()

    /**
     * Created on first use, by requestWithRetry or estimateTtsCost.
     */
    private val aiClient by lazy { ConvertVoiceUseCase() }

    internal val textSplitter = TtsHelper

    /**
     * Makes at most retryCount calls. A result that succeeds with non-null data is returned at
     * once. A known status code throws immediately without another attempt, while any other
     * failure loops again. With retryCount 0 the loop never runs and the code-8 error is thrown
     * directly.
     */
    private suspend fun requestWithRetry(
        voices: ArrayList<UserParameter>,
        convertText: String,
        phoneticsMap: Map<String, TPLanguageBean>,
        retryCount: Int = 2,
    ): TtsResult {
        for (pos in 0 until retryCount) {
            val res = aiClient.convertVoices(voices, convertText, phoneticsMap)
            if (res.isSuccess && res.data != null) {
                return res.data!!
            }
            val status = res.status
            // The mapping keeps most codes as they are, but 100429 becomes code 7, and both 40015
            // and 400151 become 40015.
            if (status == 100429) throw TtsApiException(7, null, "rate limit")
            else if (status == 10001) throw TtsApiException(10001)
            else if (status == 30002) throw TtsApiException(30002)
            else if (status == 30008) throw TtsApiException(30008)
            else if (status == 40012) throw TtsApiException(40012)
            else if (status == 40015 || status == 400151) throw TtsApiException(40015)
            else if (status == 400004) throw TtsApiException(400004)
        }
        throw TtsApiException(8, null, "The download audios is empty!")
    }

    /**
     * Runs on the IO dispatcher, and runCatching turns any exception, including the one rethrown
     * by getOrThrow, into a failed Result.
     */
    private suspend fun downloadFile(remote: File, localVoiceSetting: LocalVoiceSetting?): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // With a local voice setting, the audio goes through ConvertAudioLambda (speed, pitch,
            // background music, volume) and the source is deleted once a new file stands for it.
            // Without one, the source file itself is returned.
            localVoiceSetting?.run {
                val outTmp = ConvertAudioLambda(this@TtsAudioFetcher, this, remote)(this@withContext).getOrThrow()
                // Deleting only when a different file came back keeps the result intact if the
                // processing returned the source itself.
                if (outTmp != remote) remote.delete()
                return@runCatching outTmp
            }
            remote
        }
    }

    private suspend fun requestAudios(
        mode: TtsMode,
        config: List<UserParameter>,
        phoneticsMap: Map<String, TPLanguageBean>
    ): Result<Pair<Uri, Int>> = withContext(Dispatchers.IO) {
        // Each piece goes through the local processing of its voice's settings before the join.
        MultiUriLoader(this@TtsAudioFetcher, mode, config, phoneticsMap).load()
    }

    internal suspend fun convertToWavFiles(
        voices: ArrayList<UserParameter>,
        convertText: String,
        phoneticsMap: Map<String, TPLanguageBean>
    ): Result<TtsResult> = runCatching {

        // A TtsApiException thrown here is caught by the surrounding runCatching and comes back as
        // a failed Result.
        val res = requestWithRetry(voices, convertText, phoneticsMap)

        val wavFiles = mutableListOf<Uri>()
        res.audioFileList.forEach {
            // Each entry must be a non-null file-scheme Uri; otherwise the exception thrown here
            // becomes a failed Result.
            val mp3File = it!!.toFile()
            val wavFile = cacheStrategy.newTempFile("wav_", "wav")
            val executeStatus = MediaProbe.executeWithPairAlt(mp3File.path, wavFile.path)
            if (!executeStatus) {
                // This return is non-local: it leaves runCatching and the whole function, so later
                // entries are not converted.
                return Result.failure(
                    TtsApiException(8)
                )
            }
            // The source is deleted only after its WAV conversion succeeded. The output keeps the
            // order of audioFileList and its costCharacters.
            mp3File.delete()
            wavFiles.add(wavFile.toUri())
        }
        TtsResult(wavFiles, res.costCharacters)
    }

    /**
     * On failure the Result is returned unchanged and nothing is saved. On success config must be
     * non-empty, since first() and it[0] would throw.
     */
    suspend fun fetchMultiTtsAndSave(config: List<UserParameter>, phoneticsMap: Map<String, TPLanguageBean>): Result<Pair<Uri, Int>> {
        val resultWrapper = requestAudios(TtsMode.Multiple, config, phoneticsMap)
        if (resultWrapper.isSuccess) {
            val audioUri = resultWrapper.getOrThrow().first
            val audioFile = audioUri.toFile()

            val singleConfig = config.first()
            // For example, name "Ana" with content "Hello there, how are you" gives a 28-char
            // string, which is cut to "Ana Hello there, how".
            val audioName = config.let {
                val bannerConfig = it[0]
                val originContent = "${bannerConfig.name} ${bannerConfig.content}"
                if (originContent.length > 20) {
                    return@let originContent.substring(0, 20)
                }
                return@let originContent
            }
            // The let receiver is ignored, and the text comes from all configs, each followed by a
            // space. Contents "Hi" and "Bye" give "Hi Bye ".
            val saveContent = singleConfig.content.let {
                val sb = StringBuilder()
                config.forEach { cfg ->
                    sb.append(cfg.content)
                    sb.append(" ")
                }
                return@let sb.toString()
            }

            // Only the exact type string gets the generic "AI Voice" label. Any other type shows
            // its own name before the speaker.
            val appVoiceName = if (singleConfig.type == "MelvaRiaAppClone") {
                "AI Voice:${singleConfig.speaker}"
            } else {
                "${singleConfig.name}:${singleConfig.speaker}"
            }

            val extraParam = jsonObjectOf(
                "multiContent" to saveContent,
                "multiRatingLanguageName" to singleConfig.languageName,
                "multiRatingVoiceName" to appVoiceName
            ).toString()

            MelvaRiaDB.accountDao().saveHistoryEntry(
                singleConfig.type,
                audioFile.extension,
                audioFile.name,
                audioName,
                audioFile.toUri().toString(),
                extraParam
            )
        }
        return resultWrapper
    }

    suspend fun fetchSingleTtsAndSave(config: UserParameter, phoneticsMap: Map<String, TPLanguageBean>): Result<Pair<Uri, Int>> {
        val resultWrapper =
            requestAudios(TtsMode.Single, listOf(config), phoneticsMap)
        if (resultWrapper.isSuccess) {
            val audioUri = resultWrapper.getOrThrow().first
            val audioFile = audioUri.toFile()

            // Called before the file's name and extension are read for the settings row below.
            cacheStrategy.resolveFile(TtsMode.Single, config, audioFile)

            val audioName = "${config.name} ${config.content}".let {
                if (it.length > 20) {
                    return@let it.substring(0, 20)
                }
                return@let it
            }

            // Unlike the multi path, this stores every field of the config, including both
            // voice-setting objects.
            MelvaRiaDB.accountDao().saveSettings(
                config.type,
                audioFile.extension,
                audioFile.name,
                audioName,
                audioFile.toUri().toString(),
                config.speaker,
                config.plan,
                config.languageName,
                config.emotion,
                config.content,
                config.modelToken,
                config.localVoiceSetting,
                config.eleLabVoiceSetting
            )
        }
        return resultWrapper
    }

    /**
     * With a local voice setting, downloadFile deletes the source after processing, and the
     * processed file is deleted here after the copy, so only outputFile remains. Without one, the
     * source is copied and kept.
     */
    private suspend fun copyAudioTo(audioUri: Uri, config: UserParameter, outputFile: File): Uri{
        val audioFile = audioUri.toFile()
        val downloadFile = downloadFile(
            audioFile,
            config.localVoiceSetting
        ).getOrThrow()
        // With overwrite = false, copyTo throws if outputFile already exists. The callers turn
        // that into a failed Result.
        downloadFile.copyTo(outputFile, overwrite = false).also {
            if (downloadFile != audioFile) {
                downloadFile.delete()
            }
        }
        return outputFile.toUri()
    }

    suspend fun fetchSingleTtsAudio(
        config: UserParameter,
    ): Result<File> {
        // Fails with code 10 when no raw.wav is present, before any file is created.
        val rawWav = TtsAudioCache2.ttsRawDir().resolve("raw.wav").takeIf { it.exists() }
            ?: return Result.failure(TtsApiException(10))
        return try {
            Result.success(
                copyAudioTo(
                    rawWav.toUri(),
                    config,
                    cacheStrategy.newOutputFile(TtsMode.Single)
                ).toFile()
            )
        } catch (e: Exception) {
            Result.failure(toTtsException(e))
        }
    }

    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            SetPrefFlagLambda(this@TtsAudioFetcher)(this)
        }
    }

    /**
     * A stale output from an earlier call is removed first, so the concatenation writes to a fresh
     * path. Exceptions, such as a Uri without a path, propagate to the caller instead of becoming
     * a failed Result.
     */
    suspend fun concatAudios(mode: TtsMode, fileList: ArrayList<Uri>): Result<Uri> {
        val resultAudio = cacheStrategy.newOutputFile(mode)
        if (resultAudio.exists()) {
            CrashLogger.deleteFile(resultAudio, false)
        }
        val result = MediaProbe.executeWithList(
            fileList.map { it.path!! },
            resultAudio.path
        )
        return if (result) {
            Result.success(resultAudio.toUri())
        } else {
            Result.failure(TtsApiException(8, null, "fetch tts failed: FFMPEG concat audios error!"))
        }
    }

    /**
     * The code and uri of an existing TtsApiException are kept. Any other exception becomes code
     * 8, so an IOException("disk full") maps to code 8 with message "disk full".
     */
    fun toTtsException(e: Exception): TtsApiException {
        val errMsg = e.message
        return if (e is TtsApiException) {
            TtsApiException(e.code, e.uri, errMsg)
        } else {
            TtsApiException(8, null, errMsg)
        }
    }

    /**
     * Returns the per-request voices together with the whole normalized text. Single mode applies
     * the first config's voice to every slice. Multiple mode gives one voice per config, built
     * from that config's own trimmed content rather than from the joined text.
     */
    internal fun splitContent(mode: TtsMode, configs: List<UserParameter>): Pair<List<UserParameter>, String> {
        val contentSb = StringBuilder()
        configs.forEach {
            contentSb.append(it.content)
            contentSb.append(" ")
        }

        // Only spaces and tabs collapse, and newlines survive. Contents "Hi" and " there\t " join
        // to "Hi  there\t  ", which becomes "Hi there".
        val convertText = contentSb.toString().replace("[ \\t]+".toRegex(), " ").trim()
        val voices = if (mode == TtsMode.Single) {
            val config = configs.first()
            val length = convertText.length
            // Cut text into pieces of at most 300 chars, breaking after punctuation if possible, else after whitespace.
            val slices = if (length <= 300) {
                listOf(convertText)
            } else {
                val pieces = ArrayList<String>()
                // Matches Unicode other punctuation, initial quotes and U+2015, but not the
                // apostrophe. Each region check below tests exactly one character.
                val punctMatcher = Regex("[[\\p{Po}\\p{Pi}\u2015]&&[^']]").toPattern().matcher(convertText)
                    .useAnchoringBounds(false).useTransparentBounds(true)
                val spaceMatcher = Regex("\\s+").toPattern().matcher(convertText)
                    .useAnchoringBounds(false).useTransparentBounds(true)
                var start = 0
                var end = 300
                // Take a 650-char text with a '.' at index 250. The first piece is [0,251) and the
                // window becomes [251,551). If that window holds no punctuation or whitespace, it
                // is cut hard at 551, and the loop ends with 551..650 left over. The position
                // start itself is never chosen as a cut.
                while (end < length) {
                    var cut = end - 1
                    while (cut > start && !punctMatcher.region(cut, cut + 1).lookingAt()) cut--
                    if (cut == start) {
                        cut = end - 1
                        while (cut > start && !spaceMatcher.region(cut, cut + 1).lookingAt()) cut--
                    }
                    if (cut > start) {
                        // The break character stays at the end of the piece, so no piece exceeds
                        // 300 chars.
                        cut++
                        pieces.add(convertText.substring(start, cut))
                        start = cut
                    } else {
                        pieces.add(convertText.substring(start, end))
                        start = end
                    }
                    end = start + 300
                }
                // start always stays below length, so this final piece is never empty.
                pieces.add(convertText.substring(start))
                pieces
            }

            slices.map {
                config.copy(content = textSplitter.toSsml(config, it.trim()))
            }
        } else {
            configs.map {
                it.copy(content = textSplitter.toSsml(it, it.content.trim()))
            }
        }
        return voices to convertText
    }

    suspend fun getBgmUri(track: BgmTrack): Uri? {
        val key = track.cacheKey()
        val context = getAppContext()
        // Falls back to a bgm folder under the external cache dir when the app's external files
        // dir is unavailable.
        val dir = context.getExternalFilesDir("bgm") ?: File(context.externalCacheDir, "bgm")
        if (!dir.exists()) dir.mkdirs()
        val out = File(dir, key)
        // A file already stored under the track's cache key is reused without fetching again.
        if (out.exists()) {
            return out.toUri()
        }
        return TempFileRenamer(track, key).rename()
    }

    /**
     * Builds the same request body as a real conversion, so the estimate matches what would be
     * sent. A null response or null data yields null, and exceptions propagate.
     */
    suspend fun estimateTtsCost(
        mode: TtsMode,
        configs: List<UserParameter>,
        phoneticsMap: Map<String, TPLanguageBean>
    ): Long? {
        val (voices, convertText) = splitContent(mode, configs)
        val apiClient = ServiceLocator.getClient()
        // The TMApi proxy is created once and stored in the client's shared service map for later
        // calls.
        if (!apiClient.services.containsKey(TMApi::class.java)) {
            apiClient.services[TMApi::class.java] = apiClient.retrofit.create(TMApi::class.java) as Any
        }
        val api = apiClient.services[TMApi::class.java] as TMApi
        val body = aiClient.buildConvertJson(voices, convertText, phoneticsMap)

        val mediaType = "application/json".toMediaType()
        return api.estimateCost(body.toRequestBody(mediaType))?.data?.estimated_cost
    }

    /**
     * The output is a fresh temp file whose prefix depends on the mode. Any failure, including
     * from the copy, is normalized by toTtsException.
     */
    suspend fun convertLocalAudio(mode: TtsMode, config: UserParameter, audioUri: Uri): Result<Uri>{
        val outFile = when (mode){
            TtsMode.Single -> cacheStrategy.newTempFile("single_local_", null)
            TtsMode.Multiple -> cacheStrategy.newTempFile("multi_local_", null)
        }
        return try {
            Result.success(copyAudioTo(audioUri, config, outFile))
        } catch (e: Exception) {
            Result.failure(toTtsException(e))
        }
    }
}
