/*
 * Holds the state behind a screen that exports one downloaded voice record as MP3, MP4, SRT or WAV
 * and then saves, exports or shares the result. loadDownloadRecord must run first: it fills the
 * lateinit downloadFile, clears cached conversions and emits a load state. The selected format
 * lives in formatsState, and transformToFormat converts the source audio into a cache file for it,
 * reusing earlier outputs through transformedFiles. exportSelectedFormat and shareExportedFile
 * wrap that conversion, report problems through the toaster queue and always hide progressTracker
 * when they finish. Successful exports and shares remember the last format in preferences and may
 * emit on saveTrigger.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AppPrefs
import app.account2.ExportCancelledException
import app.account2.appPreferences
import app.base.FragmentResultRequester
import app.event.EventTracker
import app.media.MediaProbe
import app.media2.DateFormatUtils
import app.media2.ShareFileHelper
import app.media2.CopyFileToUri
import app.retrofit.scope.MediaInfoFactory
import app.purchase.AssetCopier
import app.voice2.DownloadFile
import app.voice2.EventQueue
import app.voice2.HistoryAudioConfig
import app.voice2.MultiTTSHistoryBean
import app.voice2.appContext
import audio.rating.AudioConverter
import audio.rating.AudioRepositoryImpl
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import java.io.File
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceExportViewModel : ViewModel() {

    var position = 0

    /**
     * Set only by loadDownloadRecord; every method that reads it before that call fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadFile: DownloadFile
    var historyAudioConfig: HistoryAudioConfig? = null
    var multiTtsHistory: MultiTTSHistoryBean? = null

    /**
     * Shown with reportError at the start of export and share and hidden by cancelTasks in their
     * finally blocks.
     */
    internal val progressTracker = EventTracker(null)
    internal val toaster = EventQueue()

    /**
     * Maps a format name to the path of its converted file for the current record. It must stay
     * declared above formatsState, because that initializer calls buildFormatOptions, which reads
     * this map, and property initializers run in order.
     */
    private val transformedFiles = HashMap<String, String>(4)

    // ================== Format list ==================
    internal val formatsState = MutableStateFlow(buildFormatOptions(null))
    val formats = formatsState.asStateFlow()

    /** The format ticked in the list; setting one rebuilds the list around it. */
    var selectedFormat: FormatBean?
        get() = formatsState.value.find { it.isSelected }
        set(value) { formatsState.value = buildFormatOptions(value) }

    // ================== Download state ==================
    internal val progressState = MutableStateFlow(0)
    val progress = progressState.asStateFlow()

    // ================== Voice file upload ==================
    internal val audioConverter = lazy<AudioConverter> { AudioRepositoryImpl() }

    // ================== Events published to the UI ==================
    internal val saveTrigger = MutableSharedFlow<Unit>()
    // Emitted when a success counter reaches 2.
    val saveEvents = saveTrigger.asSharedFlow()

    suspend fun emitList(format: FormatBean) = EmitListLambda(this, format).invoke()

    suspend fun saveVoice(name: String) = SaveVoiceLambda(this, name)()

    /** The stars given in the rating bar go with the uploaded file to the rating service (LoadVoiceLambda). */
    fun storeRating(rating: Float) = viewModelScope.launch(block = LoadVoiceLambda(this, rating.toInt()))

    fun cancelTasks() {
        progressTracker.hide()
    }

    /**
     * Splits milliseconds into fields and adds a day field only when needed. Example: 3723456 ms
     * gives 3723 s, so "01:02:03,456". Example: 90061001 ms gives day 1 and hour 25 % 24 = 1, so
     * "1:01:01:01,001".
     */
    fun formatDuration(duration: Long): String {
        val allSeconds = duration / 1000
        val sec = allSeconds % 60
        val min = allSeconds / 60 % 60
        val hour = allSeconds / 3600 % 24
        val day = allSeconds / 86400

        return if (day > 0) {
            "%d:%02d:%02d:%02d,%03d".format(day, hour, min, sec, duration % 1000)
        } else {
            "%02d:%02d:%02d,%03d".format(hour, min, sec, duration % 1000)
        }
    }

    /**
     * Takes the local path from the stored URI string and returns a failure Result without
     * uploading when the file is missing.
     */
    internal suspend fun convertLocalVoice(): Result<String> {
        val path = Uri.parse(downloadFile.path).path!!
        val file = File(path)
        if (!file.exists()) {
            return Result.failure(Throwable("local voice file  not exists"))
        }
        return audioConverter.value.uploadVoiceFile(file)
    }

    /**
     * Returns at most the first 20 characters of the stored config text. Shorter content comes
     * back whole, and empty content gives an empty string.
     */
    suspend fun readAudioConfigPreview(): String {
        val id = downloadFile.id
        val rawContent = MelvaRiaDB.downloadDao().queryAudioConfigContent(id)
        return rawContent.substring(0, min(20, rawContent.length))
    }

    // ================== Format list ==================

    /** Rebuild the format options; the currently selected format is kept, else the last exported one. */
    fun buildFormatOptions(currentSelected: FormatBean?): List<FormatBean> {
        // The explicit argument wins; otherwise the saved last export format is used, defaulting
        // to the MP3 label. Exactly one option matches only if that name equals one of the four
        // labels.
        val selected =
            currentSelected?.name
                ?: appPreferences().getString("STRING_LAST_EXPORT_FORMAT", appContext.getString(R.string.format_mp3))
        return listOf(
            appContext.getString(R.string.format_mp3).let {
                FormatBean(
                    it,
                    title2Size = 15,
                    isSelected = it == selected,
                    isLoading = transformedFiles.containsKey(it),
                )
            },
            appContext.getString(R.string.format_mp4).let {
                FormatBean(
                    it,
                    title2Size = 15,
                    isSelected = it == selected,
                    isLoading = transformedFiles.containsKey(it),
                )
            },
            appContext.getString(R.string.format_srt).let {
                FormatBean(
                    it,
                    title2Size = 15,
                    isSelected = it == selected,
                    isLoading = transformedFiles.containsKey(it),
                )
            },
            appContext.getString(R.string.format_wav).let {
                FormatBean(
                    it,
                    title2Size = 0,
                    isSelected = it == selected,
                    isLoading = false,
                )
            },
        )
    }

    //region ConvertFormat
    suspend fun transformToFormat(format: FormatBean): File {
        // Already converted this session — reuse the cached output.
        transformedFiles[format.name]?.let { return File(it) }
        // Output goes to the "transform" cache folder as customNameKey plus the lower-cased format
        // label, for example "abc.mp3". Any stale file with that name is removed before
        // conversion.
        val safeFormatName = format.name.lowercase(Locale.ROOT)
        var resultFile =
            ShareFileHelper.resolveCacheFile(appContext, "transform", "${downloadFile.customNameKey}.$safeFormatName")
        val inputPath = Uri.parse(downloadFile.path).path!!
        when {
            resultFile.exists() -> resultFile.delete()
        }
        // Branches on localized label strings, so names that are not one of the four labels fall
        // to the unsupported-format error.
        when (format.name) {
            appContext.getString(R.string.format_mp4) -> {
                // MP4 needs a still image, copied from the app assets, as the video track besides
                // the audio.
                val bgFile = AssetCopier(appContext, "picture/log_big.png").copyAsset()
                val bgPath = bgFile?.path
                // A false result from the media call ends in HistoryException, and nothing is
                // cached.
                val error = MediaProbe.executeWithTrio(bgPath!!, inputPath, resultFile.path)
                if (!error) {
                    throw HistoryException(appContext.getString(R.string.transform_failed))
                }
            }
            appContext.getString(R.string.format_mp3) -> {
                if (!MediaProbe.executeWithPair(inputPath, resultFile.path)) {
                    throw HistoryException(appContext.getString(R.string.transform_failed))
                }
            }
            appContext.getString(R.string.format_wav) -> {
                val error = MediaProbe.executeWithPairAlt(inputPath, resultFile.path)
                if (!error) {
                    throw HistoryException(appContext.getString(R.string.transform_failed))
                }
            }
            appContext.getString(R.string.format_srt) -> {
                // SRT output is written on the IO dispatcher and passes this view model to
                // ExportParagraphs.
                val success = withContext(Dispatchers.IO) {
                    ExportParagraphs(downloadFile, inputPath, resultFile.path, this@VoiceExportViewModel).run()
                }
                if (!success) {
                    throw HistoryException(appContext.getString(R.string.transform_failed))
                }
            }
            else -> throw HistoryException(appContext.getString(R.string.not_support_format))
        }
        // Recorded only after a successful conversion, so failed formats are retried next time.
        transformedFiles[format.name] = resultFile.path
        return resultFile
    }

    // ================== Tasks ==================

    fun reportError(message: String?) {
        // Passes the message to progressTracker.show; export and share call it with null before
        // they start work.
        progressTracker.show(message)
    }

    fun showMessage(message: String) {
        toaster.enqueue(message)
    }

    /**
     * Waits one second, shows the success toast, saves this format as the default and re-emits the
     * list around it. commit writes the preference synchronously before the list rebuild reads it
     * back.
     */
    private suspend fun finishExport(format: FormatBean) {
        delay(1000)
        showMessage(appContext.getString(R.string.download_success))

        val editor = appPreferences().edit()
        editor.putString("STRING_LAST_EXPORT_FORMAT", format.name)
        editor.commit()
        formatsState.emit(buildFormatOptions(format))
        AppPrefs.exportFileSuccessCount++

        // Notify observers on the second successful export.
        if (AppPrefs.exportFileSuccessCount == 2) {
            saveTrigger.emit(Unit)
        }
    }

    suspend fun exportFile(format: FormatBean, requester: FragmentResultRequester<Pair<String, String>, Pair<Int, Uri?>>) {
        // Produce the export file in the chosen format
        val resultFile = transformToFormat(format)
        // Let the user pick a destination and copy the file there
        val resultPath = resultFile.path
        val mediaInfo = MediaInfoFactory.mediaInfo(resultPath, true)
        // Without a known extension no suggested file name can be built, so the export stops with
        // download_failed.
        val extension = mediaInfo.extension ?: throw HistoryException(appContext.getString(R.string.download_failed))
        val mimeType = mediaInfo.mimeType ?: "*/*"

        val name = downloadFile.customName
        // The picker gets the MIME type and a suggested "customName.extension". This call suspends
        // for the first result pair the requester emits.
        requester.launcher.launch(mimeType to "$name.$extension")
        val (code, dstUri) = requester.resultFlow.first()

        // Success needs a non-null destination and a copy that returns true. A cancelled picker
        // only refreshes the list, and any other outcome throws download_failed.
        if (dstUri?.let { CopyFileToUri(appContext, it, resultFile).copy() } == true) {
            finishExport(format)
        } else if (code == Activity.RESULT_CANCELED) {
            // Cancelled result: only refresh the selection state.
            formatsState.emit(buildFormatOptions(format))
        } else {
            throw HistoryException(appContext.getString(R.string.download_failed))
        }
    }

    /**
     * Converts the file, asks for storage write permission only below Android Q, then stores it in
     * the gallery under the app name folder.
     */
    suspend fun saveToGallery(format: FormatBean, requester: FragmentResultRequester<String, Boolean>) {
        // Produce the export file in the chosen format
        val resultFile = transformToFormat(format)
        val sdk = android.os.Build.VERSION.SDK_INT
        if (sdk < android.os.Build.VERSION_CODES.Q) {
            requester.launcher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Suspends until the permission result arrives; false stops the save with a permission
            // error toast.
            val granted = requester.resultFlow.first()

            if (!granted) {
                throw HistoryException(appContext.getString(R.string.download_failed_permission))
            }
        }
        // Copy the export file to the gallery
        val path = resultFile.path
        val name = downloadFile.customName
        // A null URI from resolveUri means the gallery insert failed and ends in download_failed.
        ShareFileHelper().resolveUri(path, name, appContext.getString(com.melvaria.common.R.string.app_name), true)
            ?: throw HistoryException(appContext.getString(R.string.download_failed))
        finishExport(format)
    }

    suspend fun exportSelectedFormat(
        savePermissionRequester: FragmentResultRequester<String, Boolean>,
        exportPermissionRequester: FragmentResultRequester<Pair<String, String>, Pair<Int, Uri?>>,
    ) {
        // Returns quietly when no option is selected, so no progress is shown.
        val selectedFormat =
            formatsState.value.find { it.isSelected } ?: return
        try {
            reportError(null)
            // MP4 goes to the gallery path; the other formats go through the document picker.
            if (selectedFormat.name == appContext.getString(R.string.format_mp4)) {
                saveToGallery(selectedFormat, savePermissionRequester)
            } else {
                exportFile(selectedFormat, exportPermissionRequester)
            }
            com.google.android.play.core.appupdate.b_2.p(
                "saveSuccess",
                "voice_success" to historyAudioConfig?.speaker,
                "voiceplan" to historyAudioConfig?.plan,
                "saveType" to selectedFormat.name,
            )
        } catch (_: ExportCancelledException) {
            // User cancelled the save/export picker — stay silent, no error toast.
        } catch (e: HistoryException) {
            // Failures surface as a toast with the exception message, or an empty string if it has
            // none. Exceptions of other types are not caught here and propagate after the finally
            // block runs.
            showMessage(e.message.orEmpty())
            com.google.android.play.core.appupdate.b_2.p(
                "save_page",
                "desc" to "\u4fdd\u5b58\u9875_\u4fdd\u5b58\u5931\u8d25\u6b21\u6570",
            )
        } finally {
            // Runs on success, cancellation and failure, so the progress display never stays
            // visible.
            cancelTasks()
        }
    }

    /**
     * Shares the selected format's converted file. It does not wait one second or show a success
     * toast, but it updates the default format and counter the same way finishExport does.
     */
    suspend fun shareExportedFile(context: Context) {
        val selectedFormat =
            formatsState.value.find { it.isSelected } ?: return
        try {
            reportError(null)
            val sourceFile = transformToFormat(selectedFormat)
            val shareIsFile = sourceFile.isFile
            val shareSuccess = when {
                shareIsFile -> {
                    // Share title is app name, record name and today's date, for example
                    // "App-Voice-2024-01-31" in yyyy-MM-dd form.
                    val name = appContext.getString(com.melvaria.common.R.string.app_name) + "-" + downloadFile.customName + "-" +
                        DateFormatUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                    ShareFileHelper().shareFile(context, sourceFile, "com.melvaria.android.fileprovider", name)
                }
                else -> false
            }
            // A missing converted file or a failed share shows the file_corrupted toast instead of
            // updating preferences.
            if (shareSuccess) {
                val editor = appPreferences().edit()
                editor.putString("STRING_LAST_EXPORT_FORMAT", selectedFormat.name)
                editor.commit()
                formatsState.emit(buildFormatOptions(selectedFormat))
                AppPrefs.shareFileSuccessCount++
                // Notify observers on the second successful share.
                if (AppPrefs.shareFileSuccessCount == 2) {
                    saveTrigger.emit(Unit)
                }
            } else {
                showMessage(appContext.getString(com.melvaria.common.R.string.file_corrupted))
            }
        } catch (_: ExportCancelledException) {
            // User cancelled the save picker — stay silent, no error toast.
        } catch (e: HistoryException) {
            showMessage(e.message.orEmpty())
        } finally {
            cancelTasks()
        }
    }


    /**
     * Loads the record, then drops cached conversions from any earlier record so transformToFormat
     * cannot reuse their outputs.
     */
    suspend fun loadDownloadRecord(fileId: Long) {
        downloadFile = MelvaRiaDB.downloadDao().queryDownloadFile(fileId)

        transformedFiles.clear()
        val cacheDir = File(appContext.cacheDir, "transform")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // Deletes every file in the transform folder; the mkdirs above ensures listFiles has a
        // folder to read.
        cacheDir.listFiles()!!.forEach { it.delete() }

        historyAudioConfig = MelvaRiaDB.downloadDao().queryHistoryAudioConfig(fileId)
        multiTtsHistory = MelvaRiaDB.downloadDao().queryMultiTTSHistory(fileId)
        // State 1 means no audio config, a multi-TTS history with empty extra; every other
        // combination, including both null, gives 2.
        val state =
            if (historyAudioConfig == null && multiTtsHistory != null && TextUtils.isEmpty(multiTtsHistory!!.extra)) {
                1
            } else {
                2
            }
        progressState.emit(state)
    }

    //endregion
}
