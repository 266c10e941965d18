package app.ui

import app.tts.TempFileRenamer
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.purchase.RegionGate
import app.voice2.BgmTrack
import app.voice2.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player2.AudioPlayer
import app.event.EventTracker

/** The picker's view model under the name SelectBgmFragment uses; shared with the voice-setting dialog. */
typealias BgmPresenter = BgmDownloadViewModel

class BgmCatalogue(val categories: List<String>, val list: List<BgmTrack>)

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
    val player = AudioPlayer(this, true)
    val loadingState = MutableStateFlow(false)
    val combinedState = combine(player.stateView, loadingState) { state, loading -> state to loading }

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
            dir = File(context.externalCacheDir ?: context.cacheDir, "bgm")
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
        val result = TempFileRenamer(track, name).rename()
        loadingState.emit(false)
        return result
    }

    override fun onCleared() {
        cleanupJob()
    }

    // The picker's catalogue by category, the tracks of the chosen category, and the id of each picked track.
    private var groups: Map<String, List<BgmTrack>> = emptyMap()
    val shownTracks = MutableStateFlow<List<BgmTrack>>(emptyList())
    val accountBgmState = MutableSharedFlow<String>(1)

    // The server's list, else the stored one; "All" is the first category and the one first shown.
    suspend fun getBgmVoices() = runCatching {
        groups = GroupByLambda(RegionGate.fetchBgmList()!!)(viewModelScope)
        selectCategory("All")
        BgmCatalogue(groups.keys.sortedBy { it != "All" }, shownTracks.value)
    }

    fun selectCategory(name: Any?) { shownTracks.value = groups[name] ?: return }

    fun selectBgm(track: Any?) { accountBgmState.tryEmit((track as BgmTrack).id) }

    // The row's play icon (CloneFileAdapter's onClickPlay): stops the preview that plays, else plays the track, cached first.
    fun removeBgm(track: Any?) {
        if (player.stateView.value == 6) return player.stop()
        downloadJob?.cancel(null)
        loadingState.compareAndSet(true, false)
        downloadJob = viewModelScope.launch { load(track as BgmTrack)?.let { player.setSourceAndPrepare(CommonUtils.appContext, it) } }
    }

    fun log(message: String?) {
        eventLogger.show(message)
    }

    fun cleanupJob() {
        downloadJob?.cancel(null)
        loadingState.compareAndSet(true, false)
        // The player is created with the view model, so it is stopped and released only here.
        player.stop()
        player.close()
    }
}
