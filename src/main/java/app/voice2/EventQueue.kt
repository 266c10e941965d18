package app.voice2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model's one-shot events (messages to show): each posted event reaches one collector once,
 * and events posted while nobody collects wait in the queue.
 */
class EventQueue {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    val flow: Flow<Any?> = channel.receiveAsFlow()

    fun post(event: Any?) {
        channel.trySend(event)
    }

    fun enqueue(event: Any?) = post(event)
}
