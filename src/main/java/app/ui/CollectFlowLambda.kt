/*
 * Collects the clone entry's state flow with a collector that ignores each emitted value.
 */
package app.ui

import app.util.CoroutineUtils

class CollectFlowLambda(private val fragment: CloneEntry) {

    suspend fun invokeSuspend() {
        CoroutineUtils.collect(fragment.state, EmptyCollectLambda())
    }
}
