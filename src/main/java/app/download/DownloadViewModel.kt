/*
 * Holds the download screen's state as coroutine flows that run in viewModelScope. sendEvent
 * launches EmitActionLambda with each event, and fileRequestFlow is the read-only view of
 * _fileRequests. The loading flag and the play index are combined into playState through
 * StateMapper.toItemSelection. The init block starts ObserveSelectionStarter once.
 */
package app.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.track.VeTrackLogTask
import app.player2.AudioPlayer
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
    val logBuffer = app.event.EventTracker(null)


    var currentFile: DownloadFile? = null

    /**
     * With no replay and no buffer, a value emitted while nothing collects is dropped, and an emit
     * with collectors suspends until they take it.
     */
    internal val _fileRequests = MutableSharedFlow<DownloadEvent>()

    val fileRequestFlow: Flow<DownloadEvent> = _fileRequests.asSharedFlow()

    val secondLazy = lazy(LazyFlowFactoryLambda(this, 0))
    /**
     * The AudioPlayer is built on the first audioPlayer access and receives this view model.
     */
    val playerLazy = lazy { AudioPlayer(this, true) }
    val audioPlayer get() = playerLazy.value

    /**
     * replay = 1 hands the latest value to each new collector.
     */
    internal val playStateChannel = MutableSharedFlow<Any?>(replay = 1)
    /**
     * Starts at -1 until an index is emitted.
     */
    internal val _playIndex = MutableStateFlow(-1)
    val currentPage = _playIndex.asStateFlow()
    internal val _loadingFlag = MutableStateFlow<Boolean>(false)
    val loadingFlag = _loadingFlag.asStateFlow()
    // Selection mode (_loadingFlag) with the current page, as each page's CartSkuKeyHelper reads it.
    val playState: Flow<ItemSelection> = combine(_loadingFlag, _playIndex, StateMapper::toItemSelection)

    init {
        // This coroutine is cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch(block = ObserveSelectionStarter(this))
    }

    fun trackLog(value: String?) {
        veTrackLogTask.track(value)
    }
    fun sendEvent(event: DownloadEvent) {
        // The event is emitted in a new coroutine, so sendEvent returns without waiting for
        // collectors.
        viewModelScope.launch(block = EmitActionLambda(this, event))
    }
}
