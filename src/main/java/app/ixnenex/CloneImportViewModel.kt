/*
 * Backs a screen that gathers audio entries for cloning. It takes picked files, each under a
 * running cap of 25, and can download one audio stream from a pasted link. It runs per-item jobs
 * in viewModelScope and turns the entries into WAV pieces. itemsState holds the entries, and
 * combining it with the player's playing updates through SelectedFileFilter gives itemsFlow.
 * pendingFiles counts the accepted files and serves as the lock in appendImported. requestChannel
 * and eventChannel have no replay or buffer, so an emit with no collector is lost, and with
 * collectors it waits until they take it.
 */
package app.ixnenex

import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.CommonApi
import api.ServiceLocator
import api.TtsAudioRepository
import app.base.ActivityResultRequester
import app.download.HistoryException
import app.flow.ProviderLambda
import app.media.MediaProbe
import app.media2.ShareFileHelper
import app.purchase.AssetCopier
import app.voice2.CommonUtils
import app.voice2.EventQueue
import com.alibaba.fastjson.JSONObject
import com.melvaria.android.R
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.LinkedList
import kotlin.math.ceil
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.player2.AudioPlayer
import app.event.EventTracker
import app.util.CoroutineUtils

class CloneImportViewModel : ViewModel() {

    val queryHistory = EventTracker(null)
    val toaster = EventQueue()
    var tempFile: File? = null

    val initialized = true

    val dataSource = AudioPlayer(this, true)
    val itemsState = MutableStateFlow<List<CloneLogBean>>(emptyList())
    /**
     * Recomputed whenever the item list or the player's playing updates change.
     * SharingStarted.Eagerly starts collecting at once in viewModelScope, and the flow starts as
     * an empty list until the first combined value arrives.
     */
    val itemsFlow = CoroutineUtils.stateIn(
        combine(itemsState, dataSource.playingUpdates) { items, playing -> SelectedFileFilter(this@CloneImportViewModel)(items, playing) },
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList<CloneLogBean>()
    )
    /**
     * Files accepted by appendImported so far. Its size plus the files taken in the current pass
     * must stay below 25, and appendImported also locks on this list.
     */
    val pendingFiles = ArrayList<File>(25)

    val requestChannel = MutableSharedFlow<Pair<Int, Any?>>(0, 0)
    val requestFlow = requestChannel.asSharedFlow()
    val eventChannel = MutableSharedFlow<DownloadState>(0, 0)
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Null until setLanguage or other code stores a language; messageFlow exposes it read-only.
     */
    val messageState = MutableStateFlow<CloneSlangBean?>(null)
    val messageFlow = messageState.asStateFlow()

    fun setLanguage(language: CloneSlangBean) {
        messageState.value = language
    }

    val lazyInitializer = lazy(ProviderLambda(this, 8))

    /**
     * Deletes the whole cloneNoise directory when the view model is created, so downloads placed
     * there by downloadAudio start from an empty folder. The locale load then runs in
     * viewModelScope.
     */
    init {
        ShareFileHelper.resolveDirectory(
            2,
            CommonUtils.appContext,
            "cloneNoise"
        ).deleteRecursively()

        CoroutineUtils.launch(viewModelScope, null, 0, LoadLocaleLambda(this), 3)
    }

    fun updateQuery(raw: String?) {
        queryHistory.show(raw)
    }

    fun showToast(message: String) {
        toaster.post(message)
    }

    /**
     * Null uris are dropped before ImportFilesJob sees the list, so an all-null list gives it an
     * empty one.
     */
    fun importUris(uriList: List<Uri?>) {
        CoroutineUtils.launch(viewModelScope, null, 0, { ImportFilesJob(this@CloneImportViewModel, uriList.filterNotNull()).run() }, 3)
    }

    fun reset() {
        queryHistory.hide()
    }

    fun startClone(
        item: CloneLogBean,
        isVideo: Boolean
    ): CoroutineJob {
        // The job is returned so the caller can cancel or join the work for this one item.
        val job = CoroutineUtils.launch(viewModelScope, null, 0, ReduceNoiseWorker(item, this, isVideo), 3)
        // invokeOnCompletion runs on normal completion, failure and cancellation alike, passing
        // the cause (null when the job finished normally) to UploadStateLambda.
        job.invokeOnCompletion { UploadStateLambda(this, 2)(it) }
        return job
    }

    /**
     * Turns srcPath into an MP4 and publishes it to the album. It returns true only when every
     * step succeeds. Any throwable ends in a toast and false: a MessageException shows its own
     * text, and anything else shows the generic save-failed text.
     */
    suspend fun saveToAlbum(srcPath: File, requester: ActivityResultRequester<Any?, Any?>): Boolean {
        var mp4Path: File? = null
        try {
            // Below API 29 the storage permission is requested through the launcher, and the code
            // suspends for the first value on resultFlow; a false answer aborts with the
            // permission message.
            if (Build.VERSION.SDK_INT < 29) {
                requester.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                val granted = CoroutineUtils.awaitFirst(requester.resultFlow) as Boolean
                if (!granted) {
                    throw  MessageException(
                        CommonUtils.appContext.getString(com.melvaria.history.R.string.download_failed_permission)
                    )
                }
            }
            // The output path is the source path with .mp4 appended, so a.wav becomes a.wav.mp4.
            // An existing file there is deleted before MediaProbe writes to it.
            mp4Path = File("$srcPath.mp4")
            if (mp4Path.exists()) {
                mp4Path.delete()
            }
            // The bundled picture is copied out on the IO dispatcher. If the copier yields null,
            // an empty path is passed as the image argument below.
            val path =
                CoroutineUtils.withContext(Dispatchers.IO, AssetCopier(CommonUtils.appContext, "picture/log_big.png"))
            val workSuccess = MediaProbe.executeWithTrio(path?.path.orEmpty(), srcPath.path, mp4Path.path)
            if (!(workSuccess as Boolean)) {
                throw HistoryException(
                    CommonUtils.appContext.getString(com.melvaria.history.R.string.transform_failed)
                )
            }
            // A null Uri from resolveUri counts as a failed save and is reported with the
            // album-failed message.
            val result = ShareFileHelper.defaultInstance.resolveUri(
                mp4Path.path,
                mp4Path.name,
                CommonUtils.appContext.getString(com.melvaria.common.R.string.app_name),
                true
            )
            if (result == null) {
                throw  MessageException(
                    CommonUtils.appContext.getString(R.string.file_clone_import_file_url_save_album_failed)
                )
            }
            showToast(CommonUtils.appContext.getString(com.melvaria.history.R.string.download_success))
            return true
        } catch (e: Throwable) {
            if (e is MessageException) {
                showToast(e.message ?: "")
            } else {
                showToast(
                    CommonUtils.appContext.getString(R.string.file_clone_import_file_url_save_album_failed)
                )
            }
            return false
        }
    }

    companion object {

        /**
         * Adds a batch of import results to the front of the item list. Each failed result becomes
         * an error entry, and a file already pending or repeated in the batch gets no entry at
         * all. For example, with 23 files pending and four new distinct files, the first two are
         * taken (23+0 and 23+1 are below 25), and the last two become overflow entries. New
         * entries keep batch order ahead of the existing ones.
         */
        fun appendImported(
            viewModel: CloneImportViewModel,
            results: List<Result<File>>
        ) {
            val itemsState = viewModel.itemsState
            var current: Any?
            var next: List<CloneLogBean>
            // The lock serializes callers of appendImported, and the compareAndSet loop below
            // retries if other code replaced itemsState meanwhile.
            synchronized(viewModel.pendingFiles) {
            do {
                current = itemsState.value
                val currentItems = current as List<CloneLogBean>
                val imported = LinkedList<CloneLogBean>()
                val added = ArrayList<File>()
                for (result in results) {
                    val file = result.getOrNull()
                    if (file == null) {
                        imported.addLast(
                            CloneLogBean(null, result.exceptionOrNull(), false, null, 0)
                        )
                        continue
                    }
                    // The cap is checked against pendingFiles, which holds every accepted file, plus
                    // the files taken in this pass, so it limits the running total of imports, not
                    // this batch. A failure entry takes the place of each file over the limit.
                    if (viewModel.pendingFiles.size + added.size >= 25) {
                        imported.addLast(
                            CloneLogBean(
                                null,
                                Throwable(CommonUtils.appContext.getString(R.string.error_clone_import_file_overflow)),
                                false,
                                null,
                                0
                            )
                        )
                        continue
                    }
                    if (!viewModel.pendingFiles.contains(file) && !added.contains(file)) {
                        added.add(file)
                        imported.addLast(
                            CloneLogBean(file, null, false, null, 0)
                        )
                    }
                }
                // Entries from this batch come first, then the previous list unchanged.
                val merged = ArrayList<CloneLogBean>()
                merged.addAll(imported)
                if (currentItems.isNotEmpty()) {
                    merged.addAll(currentItems)
                }
                next = merged
                // The list's observers count pendingFiles, so the files are taken before the new
                // list goes out; a pass that loses the compareAndSet gives them back.
                viewModel.pendingFiles.addAll(added)
                val stored = itemsState.compareAndSet(current, next)
                if (!stored) viewModel.pendingFiles.removeAll(added)
            } while (!stored)
            }
        }

        /**
         * Charges 100 per started minute, with a minimum of 100. The milliseconds are first cut to
         * whole seconds: 61000 ms gives 61 s, 2 minutes and 200 credits, while 60999 ms gives 60 s
         * and 100. No source file or a zero duration still costs 100.
         */
        fun estimateCredits(item: CloneLogBean): Long {
            val duration = item.sourceFile?.let {
                CoroutineUtils.mediaDurationMs(it.path)
            } ?: 0L
            val seconds = duration / 1000
            val minutes = ceil(seconds / 60.0).toLong()
            val credits = 100L * kotlin.math.max(minutes, 1L)
            return credits
        }

        /**
         * Copies source with the element at index swapped for replacement, so [a, b, c] with index
         * 1 gives [a, replacement, c]. An index in 0 until size keeps the size unchanged.
         */
        fun replaceAt(
            viewModel: CloneImportViewModel,
            source: List<CloneLogBean>,
            index: Int,
            replacement: CloneLogBean
        ): ArrayList<CloneLogBean> {
            val size = source.size
            val result = ArrayList<CloneLogBean>(size)
            for (i in 0 until index) {
                result.add(source[i])
            }
            result.add(replacement)
            for (i in index + 1 until size) {
                result.add(source[i])
            }
            return result
        }
    }

    // Looks up the smallest audio stream of the linked video and downloads it
    suspend fun downloadAudio(url: String) {
        // Processing is sent before any network work, so collectors see it even if the request
        // fails at once.
        eventChannel.emit(ImportStateProcessing)
        try {
            val uri = Uri.parse(url)
            // A link with a v query parameter uses that value; otherwise the last path segment is
            // taken as the video id.
            var videoId = uri.getQueryParameter("v")
            if (videoId == null) {
                videoId = uri.lastPathSegment
            }

            val registry = ServiceLocator.getClient()
            // The CommonApi instance is created once and cached in the registry's service map, so
            // later calls reuse it.
            if (!registry.services.containsKey(CommonApi::class.java)) {
                registry.services[CommonApi::class.java] = registry.retrofit.create(CommonApi::class.java) as Any
            }
            val api = registry.services[CommonApi::class.java] as CommonApi

            // The only placeholder is %1$s, filled with the video id by String.format; the ${'$'}
            // escape keeps Kotlin from reading it as a string template.
            val body = """{"context": {"client": {"clientName": "IOS", "clientVersion": "19.29.1", "deviceMake": "Apple", "deviceModel": "iPhone16,2", "userAgent": "com.google.ios.youtube/19.29.1 (iPhone16,2; U; CPU iOS 17_5_1 like Mac OS X;)", "osName": "iPhone", "osVersion": "17.5.1.21F90", "hl": "en", "timeZone": "UTC", "utcOffsetMinutes": 0}}, "videoId": "%1${'$'}s", "playbackContext": {"contentPlaybackContext": {"html5Preference": "HTML5_PREF_WANTS"}}, "contentCheckOk": true, "racyCheckOk": true}""".format(videoId)
            val requestBody =
                body.toRequestBody("text/plain".toMediaType())
            // A null response is reported as a network error and ends the call; a non-null one is
            // cast to a fastjson JSONObject.
            val post = (api.getYoutubePlayer(requestBody) ?: run {
                eventChannel.emit(
                    ExtractFailed(
                        CommonUtils.appContext.getString(
                            com.melvaria.common.R.string.error_network
                        )
                    )
                )
                return
            }) as JSONObject
            val dir = ShareFileHelper.resolveDirectory(
                2,
                CommonUtils.appContext,
                "cloneNoise"
            )
            val destFile = File(
                dir,
                "download_${System.currentTimeMillis()}"
            )

            // If streamingData or adaptiveFormats is missing, the lookup throws, and the catch
            // below reports the url-failed message.
            val adaptiveFormats =
                post.getJSONObject("streamingData").getJSONArray("adaptiveFormats")
            var best: Pair<Long, String>? = null

            // Only audio/ mime types are considered, and the one with the smallest contentLength
            // wins; on equal lengths the earlier entry stays. For example, lengths 4000000 and
            // 1500000 pick the second.
            for (index in 0 until adaptiveFormats.size) {
                val info = adaptiveFormats.getJSONObject(index)
                val mimeType = info.getString("mimeType")
                if (!mimeType.startsWith("audio/")) continue

                val length = info.getLong("contentLength")
                if (best != null && length >= best.first) continue
                best = length to info.getString("url")
            }

            if (best == null) {
                eventChannel.emit(
                    ExtractFailed(
                        CommonUtils.appContext.getString(
                            R.string.file_clone_import_file_url_failed
                        )
                    )
                )
                return
            }

            // The stream goes to a file in cloneNoise named after the current time in
            // milliseconds, which keeps repeated downloads from sharing a name.
            val isSuccess =
                TtsAudioRepository.downloadFromUrl(
                    best.second,
                    destFile,
                    null
                )
            if (isSuccess) {
                eventChannel.emit(DownloadSuccess(destFile))
                return
            }

            eventChannel.emit(
                ExtractFailed(
                    CommonUtils.appContext.getString(
                        com.melvaria.common.R.string.error_network
                    )
                )
            )
        } catch (th: Exception) {
            eventChannel.emit(
                ExtractFailed(
                    CommonUtils.appContext.getString(
                        R.string.file_clone_import_file_url_failed
                    )
                )
            )
        }
    }

    /**
     * Builds at most 25 WAV files from the current items, in list order. Once the list reaches 25,
     * the loop stops, and take(25) trims any extra pieces the last item added.
     */
    suspend fun prepareWavChunks(): List<File> {
        val result = ArrayList<File>(25)
        for (item in itemsState.value) {
            // A noise-reduced item uses its first cleaned file. Otherwise the original is used,
            // and an entry without one is skipped.
            val source: File =   (if (item.isRemoveNoise) item.removeNoiseFile!!.first() else item.sourceFile) ?: continue
            if (!source.exists()) {
               continue
            }
            // The WAV name comes from the source name, so voice.m4a becomes wav_voice.wav; an
            // existing file with that name is removed first.
            val wavName ="wav_${source.nameWithoutExtension}.wav"
            val wavFile =   ShareFileHelper.resolveCacheFile(CommonUtils.appContext, "cloneNoise", wavName)
            if (wavFile.exists()) {
                wavFile.delete()
            }
            MediaProbe.executeWithPairAlt(source.path, wavFile.path)
            val durationSeconds = MediaProbe.getDuration(wavFile.path).toFloat()
            // Above 300 the long-file predicate drives splitting. Otherwise the size decides: the
            // megabyte count uses integer division, so 10485759 bytes counts as 9 and the file is
            // kept whole.
            if (durationSeconds > 300) {
                result.addAll(splitByPredicate(wavFile, CloneDialogLambda.LONG_FILE_FILTER))
            } else {
                val sizeMb = wavFile.length() / 1048576
                if (sizeMb >= 10) {
                    result.addAll(splitByPredicate(wavFile, CloneDialogLambda.SHORT_FILE_FILTER))
                } else {
                    result.add(wavFile)
                }
            }
            if (result.size >= 25) {
               break
            }
        }
        return  result.take(25)
    }

    // Keeps halving files the predicate accepts until none is left to split
    suspend fun splitByPredicate(
        source: File,
        predicate: CloneDialogLambda
    ): List<File> {
        // The queue is processed breadth-first. resumed marks that the previous pass attempted a
        // split, and splitOk records whether it succeeded, which decides whether the two halves
        // are queued next.
        val finalFiles = ArrayList<File>()
        val queue = LinkedList<File>()
        queue.add(source)
        // Piece names are the first five characters of the source name, a random number from 0 to
        // 99 and a dash. With index rising by 2 per split, a source named wav_voice.wav could
        // yield wav_v42-0.wav and wav_v42-1.wav, then wav_v42-2.wav and wav_v42-3.wav.
        val prefix = buildString {
            append(source.nameWithoutExtension.take(5))
            append(Random.nextLong(100L))
            append("-")
        }
        var current = source
        var left = source
        var right = source
        var index = 0
        var splitOk = false
        var resumed = false
        while (true) {
            if (!resumed) {
                if (queue.size <= 0) {
                    return finalFiles
                }
                current = queue.removeAt(0)
            } else {
                if (splitOk) {
                    queue.add(left)
                    queue.add(right)
                    // Only intermediate halves are deleted once they have been split; the original
                    // source file is never deleted here.
                    if (current != source) {
                        current.delete()
                    }
                }
                if (queue.isEmpty()) {
                    return finalFiles
                }
                current = queue.removeAt(0)
            }
            // Files the predicate rejects go straight to the result. The loop ends only when the
            // predicate eventually rejects every half.
            if (predicate.invoke(current) as Boolean) {
                val extension = current.extension
                left = File(current.parent, prefix + index + "." + extension)
                right = File(current.parent, prefix + (index + 1) + "." + extension)
                index += 2
                splitOk = MediaProbe.executeWithTag(current.path, left.path, right.path) as Boolean
                resumed = true
            } else {
                finalFiles.add(current)
                resumed = false
            }
        }
    }

    /**
     * Launches ClearStateLambda in viewModelScope and returns at once, without waiting for it.
     */
    fun refresh() {
        CoroutineUtils.launch(viewModelScope, null, 0, ClearStateLambda(this), 3)
    }
}
