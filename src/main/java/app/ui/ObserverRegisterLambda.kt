/*
 * Queues a continue-clone item when a cached speech file exists, then attaches the fragment queue
 * as an observer of the MineFragment lifecycle.
 */
package app.ui

import com.melvaria.base.util.FragmentQueue
import app.tts.TtsAudioCache
import app.ui2.ContinueCloneQueueItem

class ObserverRegisterLambda(private val queue: FragmentQueue, private val fragment: MineFragment) {

    suspend fun invokeSuspend(): Unit {
        if (TtsAudioCache.hasSpeechFile()) {
            // When no speech file exists, nothing is queued, but the observer is still registered.
            queue.enqueue(ContinueCloneQueueItem())
        }
        // Re-register so the queue is observed only once
        fragment.lifecycle.removeObserver(queue)
        fragment.lifecycle.addObserver(queue)
    }
}
