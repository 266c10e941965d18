/*
 * Wraps an Android MediaPlayer and tracks its lifecycle as an integer state in a MutableStateFlow,
 * from which the duration, playing and position flows are derived. Callers set a String or Uri
 * source, prepare it, then play, pause, stop, seek, reset or close. The MediaPlayer callbacks
 * onPrepared and onCompletion, and the error listener, feed back into the same state. play
 * suspends while a prepare is pending and is released by onPrepared through a CompletableDeferred
 * guarded by prepareLock. The player registers itself with the ViewModel, so close releases the
 * MediaPlayer and cancels the scope when the ViewModel is cleared.
 */
package app.player2

import android.app.Application
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import app.media2.LoopTimer
import compat.AudioAttributesHelper
import core.AppHolder
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import playback.PlaybackFocus

class AudioPlayer(viewModel: ViewModel, autoPlay: Boolean) : Closeable, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private val ownsAudio = true
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the empty handler
     * swallows exceptions thrown in launched coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob(null) + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    internal val mediaPlayer = MediaPlayer()

    // State values: 0 closed, 1 reset, 2 preparing, 3 prepared, 4 completed or stopped, 5 paused, 6 started
    internal val stateFlow = MutableStateFlow(1)
    val stateView: StateFlow<Int> = stateFlow.asStateFlow()
    val durationUpdates: Flow<Int> = flow {
        // The duration is read only once the state is past preparing; for states 0 to 2 this emits
        // -1.
        stateFlow.collect { value -> emit(if (value > 2) mediaPlayer.duration else -1) }
    }
    val playingUpdates: Flow<Boolean> = flow {
        // Going from 3 to 4 emits false only once.
        stateFlow.collect { value -> emit(value == 6) }
    }.distinctUntilChanged()
    private val positionFlow = MutableStateFlow<Pair<Int, Int>?>(null)
    val _position: StateFlow<Pair<Int, Int>?> = positionFlow.asStateFlow()
    private val playWhenReady = AtomicBoolean(autoPlay)
    /**
     * The callback publishes a (position, duration) pair unless the player is closed, and reports
     * position 0 before preparation.
     */
    private val timer = LoopTimer(50L) {
        if (!isIdle()) {
            positionFlow.update {
                Pair(
                    if (stateFlow.value > 2) mediaPlayer.currentPosition else 0,
                    currentDuration
                )
            }
        }
    }
    private var pendingPrepare: CompletableDeferred<Unit>? = null
    private val prepareLock = Any()
    private var source: Any? = null
    private val sourceLock = Any()
    /**
     * Written by setSource and onPrepared, which can run on different threads.
     */
    @Volatile
    internal var duration: Int = 0
    init {
        viewModel.addCloseable(this)
        val builder = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        if (Build.VERSION.SDK_INT >= 29) {
            AudioAttributesHelper.configure(builder)
        }
        mediaPlayer.setAudioAttributes(builder.build())
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        scope.launch {
            // Run the position timer only while playing
            stateFlow.stateIn(scope).collectLatest { event ->
                if (event == 6) {
                    timer.start()
                } else {
                    // compareAndSet(2, 1) changes the timer's state only if it currently holds 2.
                    if (timer.state.get() != 0) {
                        timer.currentTask.get()?.cancel()
                        timer.state.compareAndSet(2, 1)
                    }
                }
            }
        }
        // Any playback error resets this player to state 1 through ResetOnErrorListener.
        mediaPlayer.setOnErrorListener(ResetOnErrorListener(this))
        mediaPlayer.setOnInfoListener(InfoListener())
    }

    /**
     * For example, while preparing (state 2) this is -1, and after onPrepared it is the length in
     * milliseconds.
     */
    val currentDuration: Int
        get() { return if (stateFlow.value > 2) mediaPlayer.duration else -1 }
    fun isIdle() = stateFlow.value == 0
    fun pause() {
        // Only a started player pauses; in state 4 or 5 this does nothing.
        if (!isIdle() && stateFlow.value >= 6) {
            mediaPlayer.pause()
            stateFlow.update { 5 }
        }
    }

    override fun close() {
        if (isIdle()) return
        // The state is set to 0 only after release, and from then on isIdle makes every public
        // call return early.
        synchronized(lock) { instances.remove(this) }
        synchronized(sourceLock) { source = null }
        timer.close()
        mediaPlayer.release()
        stateFlow.update { 0 }
        scope.cancel()
    }

    fun setSourceAndPrepare(context: Application, source: Uri) {
        if (setSource(context, source)) mediaPlayer.prepareAsync()
    }

    fun reset() {
        if (isIdle()) return
        synchronized(sourceLock) { source = null }
        stateFlow.update { 1 }
        mediaPlayer.reset()
    }

    fun setSource(context: Application, source: Any): Boolean {
        if (isIdle()) return false
        duration = 0
        stateFlow.update { 2 }
        // For the same source, no data source is set again; onPrepared runs after 10 ms on the
        // scope, and returning false keeps prepareAsync from being called.
        if (this.source == source) {
            scope.launch {
                delay(10L)
                this@AudioPlayer.onPrepared(mediaPlayer)
            }
            return false
        } else this.source?.let { reset(); stateFlow.update { 2 } }
        try {
            synchronized(sourceLock) {
                when (source) {
                    is String -> mediaPlayer.setDataSource(source)
                    is Uri -> mediaPlayer.setDataSource(context, source)
                }
                this.source = source
            }
        } catch (e: Exception) {
            // If setDataSource throws, reset returns the player to state 1 with no source.
            reset()
            return false
        }
        return true
    }

    fun seekToFraction(fraction: Float) {
        var f = fraction
        // The fraction is clamped, so with a duration of 200000, a fraction of 0.25 seeks to 50000
        // and 1.5 seeks to 200000.
        if (f < 0f) f = 0f else if (f > 1f) f = 1f
        val duration = currentDuration
        if (duration > 0) mediaPlayer.seekTo((duration * f).toInt())
    }

    suspend fun play() {
        if (isIdle()) return
        // The lock ensures the deferred is either registered before onPrepared completes it, or
        // completed at once if the state already left 2.
        if (stateFlow.value == 2) {
            val job = CompletableDeferred<Unit>()
            synchronized(prepareLock) { if (stateFlow.value == 2) pendingPrepare = job else job.complete(Unit) }
            job.await()
            pendingPrepare = null
        } else if (stateFlow.value == 1)
            withContext(scope.coroutineContext) {
                source?.let {
                    setSource(AppHolder.application(), it)
                    mediaPlayer.prepare()
                }
            }
        // Resuming from paused skips acquiring focus again.
        if (ownsAudio && stateFlow.value != 5) PlaybackFocus.acquire()
        mediaPlayer.start()
        stateFlow.update { 6 }
    }

    override fun onCompletion(mp: MediaPlayer) {
        // Rewinds so the next play starts from the beginning, and reports position 0.
        mediaPlayer.seekTo(0)
        stateFlow.update { 4 }
        positionFlow.update { Pair(0, currentDuration) }
    }

    override fun onPrepared(mp: MediaPlayer) {
        stateFlow.update { 3 }
        // The state was just set to 3, so this records the current position.
        positionFlow.update { Pair(if (stateFlow.value > 2) mediaPlayer.currentPosition else 0, currentDuration) }
        duration = mediaPlayer.duration
        synchronized(prepareLock) { pendingPrepare?.complete(Unit) }
        // Auto-play starts at once unless close ran meanwhile.
        if (playWhenReady.get() && !isIdle()) {
            if (ownsAudio) PlaybackFocus.acquire()
            mediaPlayer.start()
            stateFlow.update { 6 }
        }
    }

    fun stop() {
        // Works from paused or started, rewinding to 0 and reporting state 4.
        if (!isIdle() && stateFlow.value >= 5) {
            mediaPlayer.pause()
            mediaPlayer.seekTo(0)
            positionFlow.update { Pair(0, currentDuration) }
            stateFlow.update { 4 }
        }
    }

    companion object {
        /**
         * Shared by all players, and guarded by lock.
         */
        val instances = arrayListOf<Closeable>()
        val lock = Any()
    }
}
