package app.event

import android.os.Bundle
import app.arguments.ArgumentsHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hands each result (a code and its extras) on to the collectors of events, as an
 * ArgumentsHolder, each once; a result sent before anything collects waits for the collector
 * (MainActivity sends page 1 before its collectors start). pendingBlocks holds the work queued
 * until a screen is resumed.
 */
class ActivityResultDispatcher {
    private val mutableEvents = Channel<ArgumentsHolder>(Channel.UNLIMITED)
    val events: Flow<ArgumentsHolder> = mutableEvents.receiveAsFlow()
    val pendingBlocks = mutableListOf<() -> Unit>()

    fun dispatch(requestCode: Int, data: Bundle?) {
        mutableEvents.trySend(ArgumentsHolder(requestCode, data))
    }

    fun onResult(requestCode: Int, data: Bundle?) = dispatch(requestCode, data)

    fun dispatchResult(requestCode: Int, data: Bundle?) = dispatch(requestCode, data)
}
