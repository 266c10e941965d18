package app.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.track.VeTrackLogTask
import app.ui.StateMapper
import app.voice2.DownloadFile
import app.voice2.EventQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DownloadViewModel : ViewModel() {
    val eventChannel = EventQueue()
    val veTrackLogTask = VeTrackLogTask(null)


    var currentFile: DownloadFile? = null

    /**
     * No replay: a request emitted while nothing collects is dropped.
     */
    private val _fileRequests = MutableSharedFlow<DownloadFile>()

    val fileRequests: Flow<DownloadFile> = _fileRequests.asSharedFlow()

    val firstLazy = lazy(DownloadLazyProvider(this, 1))
    val secondLazy = lazy(DownloadLazyProvider(this, 0))

    internal val playStateChannel = MutableSharedFlow<Any?>(replay = 1)
    private val _playIndex = MutableStateFlow(-1)
    val playIndex = _playIndex.asStateFlow()
    /**
     * Internal so lambdas in this package can emit loading changes.
     */
    internal val _loadingFlag = MutableStateFlow<Boolean>(false)
    val loadingFlag = _loadingFlag.asStateFlow()
    //由加载状态和播放下标合成的播放状态
    val playState: Flow<FilePlayState> = combine(_loadingFlag, _playIndex, StateMapper(1, null))

    init {
        // Started in viewModelScope, so observation stops when the ViewModel is cleared.
        viewModelScope.launch(block = ObserveSelectionStarter(this))
    }

    fun trackLog(value: String?) {
        veTrackLogTask.track(value)
    }
    fun onEvent(event: DownloadEvent) {
        // Each event gets its own coroutine in viewModelScope, cancelled with it.
        viewModelScope.launch(block = EmitActionLambda(this, event))
    }
}
