/*
 * Controls one MediaPlayer through suspend calls that move the integer state on stateFlow and emit
 * on commandFlow after each start. play prepares from dataSource on the IO dispatcher when needed,
 * then starts; stopPlayback pauses or stops; reset also returns the player to unprepared. Each
 * MediaPlayer call after init runs under playbackMutex, and each locked section rechecks state.
 */
package app.player

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class PlaybackController(
    private val coroutineScope: CoroutineScope,
){
    @Volatile
    var duration: Int = 0

    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private val commandChannel = MutableSharedFlow<Int>()
    val commandFlow: SharedFlow<Int> = commandChannel.asSharedFlow()
    // 状態を保持 (0: 未準備, 1: 停止, 2: 再生中)
    private val _state: MutableStateFlow<Int> = MutableStateFlow(0)
    val stateFlow: StateFlow<Int> = _state.asStateFlow()

    // MediaPlayer 操作の排他制御
    private val playbackMutex = Mutex()
    private val gestureListener = PlaybackGestureListener(this)
    @Volatile
    var dataSource: String? = null

    init { mediaPlayer.setOnCompletionListener(gestureListener) }

    /**
     * Leaves the player counted as prepared, so the next play skips setDataSource and prepare and
     * calls start directly.
     */
    fun onCompletion() { _state.value = 1 }

    private val lazyHolder: Lazy<PlaybackController?> = lazy { this }

    val state: Int get() = this._state.value

    suspend fun play() {
        if (this.state == 2) {
            return
        }
        val source: String = this.dataSource
            ?: return
        this.playbackMutex.lock(null)
        try {
            // Rechecked under the lock so two concurrent play calls do not both set the source and
            // prepare.
            if (this.state == 0) {
                // 未準備の場合はIOスレッドでデータソースを準備
                withContext(Dispatchers.IO) {
                    mediaPlayer.setDataSource(source)
                    mediaPlayer.prepare()
                    _state.emit(1)
                }
            }
        } finally {
            this.playbackMutex.unlock(null)
        }

        this.playbackMutex.lock(null)
        try {
            // If another play started playback between the two locked sections, this returns
            // without starting again or emitting on commandFlow.
            if (this.state == 2) {
                return
            }
            this.mediaPlayer.start()
            this._state.emit(2)
        } finally {
            this.playbackMutex.unlock(null)
        }
        // Emitted after unlocking, so an emit suspended on collectors does not hold up other
        // player calls.
        withContext(Dispatchers.IO) {
            commandChannel.emit(state)
        }
    }

    suspend fun reset(): Any? {
        stopPlayback(shouldReset = true)
        this.playbackMutex.lock(null)
        try {
            this.mediaPlayer.reset()
            this._state.emit(0)
        } finally {
            this.playbackMutex.unlock(null)
        }
        return Unit
    }

    /**
     * Returns at once unless state is 2 when called; with shouldReset true the player is stopped,
     * otherwise it pauses and seeks to 0, and either way state becomes 1.
     */
    suspend fun stopPlayback(shouldReset: Boolean): Any? {
        if (this.state == 0 || this.state == 1) {
            return Unit
        }
        this.playbackMutex.lock(null)
        try {
            if (this.state == 0) {
                return Unit
            }
            if (shouldReset || this.state != 2) {
                this.mediaPlayer.stop()
            } else {
                this.mediaPlayer.pause()
                this.mediaPlayer.seekTo(0)
            }
            this._state.emit(1)
            return Unit
        } finally {
            this.playbackMutex.unlock(null)
        }
    }
}
