package app.media2

import com.melvaria.base.util.FragmentQueue

/**
 * One item of a FragmentQueue: shows its dialog when the queue reaches it and calls
 * queue.finishCurrent() when done. Implementers override one of the three names; the queue calls
 * execute, which hands on to the others.
 */
interface FragmentQueueAction {
    fun execute(queue: FragmentQueue) = show(queue)

    fun show(queue: FragmentQueue) = onQueueInterrupt(queue)

    fun onQueueInterrupt(queue: FragmentQueue) {}
}
