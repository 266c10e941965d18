package app.event

import android.os.Bundle
import app.arguments.ArgumentsHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands each result (a code and its extras) on to the collectors of events, as an
 * ArgumentsHolder; a result with no collector is dropped. pendingBlocks holds the work queued
 * until a screen is resumed.
 */
class ActivityResultDispatcher {
    private val mutableEvents = MutableSharedFlow<ArgumentsHolder>(extraBufferCapacity = 64)
    val events: SharedFlow<ArgumentsHolder> = mutableEvents
    val pendingBlocks = mutableListOf<() -> Unit>()

    fun dispatch(requestCode: Int, data: Bundle?) {
        mutableEvents.tryEmit(ArgumentsHolder(requestCode, data))
    }

    fun onResult(requestCode: Int, data: Bundle?) = dispatch(requestCode, data)

    fun dispatchResult(requestCode: Int, data: Bundle?) = dispatch(requestCode, data)
}
