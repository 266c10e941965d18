/*
 * Drives a voice-clone recording page of up to three clips, tracking which clip is shown, whether
 * it is being recorded or played, and the prompt texts to read. At construction it starts loading
 * the clip store, prepares the first clip, mirrors the player's state and picks a clone language.
 * The clip's duration, the player and resetEvents are kept in step by resetSync and
 * verifyAudioFile, which both emit a reset event. checkAndStartClone checks the account's
 * character balance unless forced, then prepares the current clip while jobHolder shows progress.
 * onCleared stops and releases the recorder under its lock and resets the player.
 */
package app.ixnenex

import android.media.AudioRecord
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.android.R as AndroidR
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import app.account2.AccountManager
import app.account2.ExportCancelledException
import app.event.EventTracker
import app.util.AppHelpers
import app.media.AudioRecorder
import app.player.PlaybackController
import app.tts.TtsAudioCache
import app.voice2.CommonUtils

class VoiceCloneViewModel : ViewModel() {

    /** On while a clip's denoised copy is being made. */
    val jobHolder = EventTracker(null)

    /** The denoise tip shows once per recording session. */
    var showDnoiseTip = true

    companion object {
        const val MAX_CLIP_COUNT = 3
    }

    /**
     * The recorder reports its results back to this view model through RecordResultReference.
     */
    internal val recorder = AudioRecorder().apply { onResult = RecordResultReference(this@VoiceCloneViewModel) }

    private val eventHandler by lazy { ProviderLambda(this, 0)() as CloneEventHandler }

    /**
     * Starts at clip 0 in the idle recording state, with denoise off.
     */
    internal val uiState = MutableStateFlow(UiPageState(0, RecordingStatus(0), false))
    val uiStateFlow = uiState.asStateFlow()
    internal val resetEvents = MutableSharedFlow<Int>()
    val resetEventsFlow = resetEvents.asSharedFlow()

    private val selectionLiveData = MutableLiveData(false to 0)
    val selection: LiveData<Pair<Boolean, Int>> = selectionLiveData

    internal val messageEvents = MutableSharedFlow<Pair<Int, Any?>>()
    val messageEventsFlow = messageEvents.asSharedFlow()

    private val languageState = MutableStateFlow<CloneSlangBean?>(null)
    val languageFlow = languageState.asStateFlow()

    val textListState = MutableStateFlow<List<String>>(listOf())
    val textListFlow = textListState.asStateFlow()

    private val playbackController by lazy { ProviderLambda(this, 1)() as PlaybackController }

    /**
     * Loading starts in viewModelScope at construction, so items may still be null;
     * getRecordedCount then gives 0.
     */
    internal val clipStore = ItemLoader().also { loader ->
        viewModelScope.launch { loader.load() }
    }

    /**
     * Holds the loaded clip's duration: resetSync sets it to 0 and verifyAudioFile sets it from
     * the player.
     */
    @Volatile
    private var pendingState: Int = 0
    /** The current clip's length in ms. */
    var syncStatus: Int
        get() = pendingState
        set(value) { pendingState = value }

    internal val initialized = true

    init {
        viewModelScope.launch { prepareClip(getCurrentIndex()) }
        // The clip player's state shows as the page's playing state.
        viewModelScope.launch { ObserveControllerStateLambda(this@VoiceCloneViewModel).invoke(this) }
        // The clone languages, once loaded: the one of the device's locale is chosen (DefaultLocaleSelector).
        viewModelScope.launch { TtsAudioCache.speechDirLazy.value.collect { DefaultLocaleSelector(this@VoiceCloneViewModel).select(it) } }
    }

    override fun onCleared() {
        recorder.stopRequested = true
        // The stop, the state reset and the release all happen under recorder.lock, and
        // audioRecord is then cleared so a later pass finds nothing to release.
        synchronized(recorder.lock) {
            // AudioRecord.stop throws IllegalStateException on a record that is not initialized,
            // so it is called only in STATE_INITIALIZED.
            if (recorder.audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                recorder.audioRecord?.stop()
            }
            recorder.recordState = 0
            recorder.audioRecord?.release()
            recorder.audioRecord = null
        }
        // The player reset runs in GlobalScope because viewModelScope is cancelled once the view
        // model is cleared.
        getCloneController().let { controller ->
            GlobalScope.launch { controller.reset() }
        }
        if (getRecordedCount() < MAX_CLIP_COUNT) {
            TtsAudioCache
        } else {
            eventHandler
        }
    }

    fun getRecordedCount(): Int = clipStore.items?.count { it.isRecorded() } ?: 0

    fun getCloneController(): PlaybackController = playbackController

    suspend fun handleUiState() {
        // A running playback or recording (code not 0) is ended before the clips are re-read on
        // the IO dispatcher.
        when (val state = uiState.value.audioState) {
            is PlayingStatus -> if (state.code != 0) {
                resetSync()
            }

            is RecordingStatus -> if (state.code != 0) {
                recorder.stopRequested = true
                recorder.stop()
            }
        }
        Dispatchers.IO {
            clipStore.refresh()
        }
    }

    /**
     * Gives "speech_" plus the clip id inside the clip's dir, or null when there is no clip at
     * index.
     */
    fun getSpeechFile(index: Int, create: Boolean): File? {
        val clip = clipStore.getItem(index) ?: return null
        val file = File(clip.dir, "speech_" + clip.id)
        if (create) {
            // Start from an empty file
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        }
        return file
    }

    /**
     * Reloads the current clip's playable file into the player, when it has one, and sets
     * isDNoiseOpen to force.
     */
    suspend fun finishRecording(force: Boolean) {
        val targetPath = clipStore.getItem(getCurrentIndex())
            ?.getPlayableFile()
            ?.absolutePath
        if (targetPath != null) {
            resetSync()
            verifyAudioFile(targetPath)
        }
        uiState.update { it.copy(isDNoiseOpen = force) }
    }

    fun getCurrentIndex(): Int = uiState.value.position

    fun setAutoPlay(enabled: Boolean) {
        viewModelScope.launch {
            checkAndStartClone(enabled)
        }
    }

    suspend fun checkAndStartClone(force: Boolean) {
        if (!force) {
            // A cancelled account fetch ends the call without a message.
            val account: NewAccount? = try {
                AccountManager.fetchNewAccount()
            } catch (e: ExportCancelledException) {
                return
            }

            val limit = account?.characters
            // A missing character count emits message 4.
            if (limit == null) {
                messageEvents.emit(4 to null)
                return
            }

            // At least 1000 characters of balance are needed
            if (limit < 1000L) {
                // The message carries the needed and the held amounts; a balance of 800 gives
                // "1000" and "800".
                messageEvents.emit(5 to CommonUtils.appContext.getString(R.string.error_coin_not_enough_xx, "1000", limit.toString()))
                return
            }
        }
        // Waits for the current clip, then shows jobHolder only while prepare runs.
        val progressItem = clipStore.awaitItem(getCurrentIndex())
        jobHolder.show(null)
        val handled = progressItem.prepare( true, force)
        jobHolder.hide()
        // On success the clip is reloaded through finishRecording(true); on failure message 4 is
        // emitted.
        if (handled) {
            finishRecording(true)
        } else {
            messageEvents.emit(4 to null)
        }
    }

    fun setUiEvent(state: RecordStatus) {
        uiState.update {
            it.copy(
                audioState = state
            )
        }
    }

    /**
     * Waits for the clip at index, then loads its playable file and shows PlayingStatus, or clears
     * the player and shows RecordingStatus when it has none; readiness comes from clip.ready.
     */
    suspend fun prepareClip(index: Int) {
        val clip = clipStore.awaitItem(index)
        val targetPath = clip.getPlayableFile()
        if (targetPath == null) {
            resetSync()
            uiState.emit(UiPageState(index, RecordingStatus(0), clip.ready))
        } else {
            verifyAudioFile(targetPath.absolutePath)
            uiState.emit(UiPageState(index, PlayingStatus(0), clip.ready))
        }
        updateSelection(index)
    }

    fun updateSelection(index: Int) {
        // Pairs whether this clip is recorded with the total recorded; with clip 1 recorded and
        // two clips recorded in all, this gives true to 2.
        selectionLiveData.value = (clipStore.getItem(index)?.isRecorded() == true) to getRecordedCount()
    }

    /**
     * Clears the player and the duration, then tells observers through resetEvents.
     */
    suspend fun resetSync() {
        getCloneController().reset()
        pendingState = 0
        resetEvents.emit(0)
    }

    /**
     * Loads path into the player, stores its duration and emits a reset event; the result is
     * whether the load succeeded.
     */
    suspend fun verifyAudioFile(path: String): Boolean {
        val loaded = getCloneController().load(true, path)
        pendingState = getCloneController().duration
        resetEvents.emit(0)
        return loaded
    }

    fun reportError(message: String?) {
        if (message != null) AppHelpers.showTextDefault(message)
    }

    fun setLanguage(language: CloneSlangBean) {
        languageState.value = language
        // Takes up to three of the language's tr_text descriptions and pads to MAX_CLIP_COUNT with
        // the built-in prompts at the same positions; one description gives it followed by
        // built-in prompts 2 and 3.
        textListState.value = language.tr_text.take(3).map { it.desc }.let {
            val fallback = listOf<String>(
                CommonUtils.appContext.getString(AndroidR.string.content_clone_record_voice_1),
                CommonUtils.appContext.getString(AndroidR.string.content_clone_record_voice_2),
                CommonUtils.appContext.getString(AndroidR.string.content_clone_record_voice_3)
            )
            val ret = mutableListOf<String>()
            ret.addAll(it)
            while (ret.size < MAX_CLIP_COUNT) {
                ret.add(fallback[ret.size])
            }
            ret
        }
    }

    /** Ends what the page is doing (playing or recording) and re-reads the clips. */
    fun refresh() {
        viewModelScope.launch { handleUiState() }
    }

    /**
     * Re-reads the clips on IO without ending playback or recording, unlike refresh.
     */
    fun refreshAll() {
        viewModelScope.launch {
            Dispatchers.IO {
                clipStore.refresh()
            }
        }
    }
}
