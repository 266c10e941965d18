package app.ui

import api.TtsAudioRepository
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.voice2.BgmTrack
import app.voice2.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player2.AudioPlayer
import support.EventTracker

/**
 * Plays one background track, downloading it into app storage when it is not cached yet.
 */
class BgmDownloadViewModel : ViewModel() {

    @Volatile
    private var cachedName: String? = null
    @Volatile
    private var downloadState = 0
    private var downloadJob: Job? = null
    internal val eventLogger = EventTracker(null)
    private val fileNameState = MutableStateFlow<BgmTrack?>(null)
    private val pendingNameState = MutableStateFlow<String?>(null)
    private val fileNameFlow = pendingNameState.asStateFlow()
    val fileNameWrapper = fileNameState.filterNotNull()
    internal val uriState = MutableStateFlow<Uri?>(null)
    val player = AudioPlayer.create(this, true)
    val loadingState = MutableStateFlow(false)
    val combinedState = combine(player.playState, loadingState) { state, loading -> state to loading }

    init {
        viewModelScope.launch {
            // filterNotNull skips the initial null. While a download runs, newer track choices
            // collapse to the latest.
            fileNameState.filterNotNull().collect { uriState.value = load(it) }
        }
    }

    // Returns the cached file of the track, downloading it first when missing.
    private suspend fun load(track: BgmTrack): Uri? {
        val name = track.cacheKey()
        val context = CommonUtils.appContext
        // getExternalFilesDir returns null when shared storage is unavailable, so the external
        // cache is used instead.
        var dir = context.getExternalFilesDir("bgm")
        if (dir == null) {
            dir = File(context.externalCacheDir, "bgm")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, name)
        // An existing file is reused without a download and without touching loadingState.
        if (file.exists()) {
            return Uri.fromFile(file)
        }
        loadingState.emit(true)
        val result = if (TtsAudioRepository.downloadFromUrl(track.strURL, file, null)) Uri.fromFile(file) else null
        loadingState.emit(false)
        return result
    }

    override fun onCleared() {
        cleanupJob()
    }

    fun log(message: String?) {
        eventLogger.track(message)
    }

    fun cleanupJob() {
        downloadJob?.cancel(null)
        loadingState.compareAndSet(true, false)
        // The player is created with the view model, so it is stopped and released only here.
        player.stop()
        player.release()
    }
}
