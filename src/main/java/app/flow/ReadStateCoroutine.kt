/*
 * Handles a message against the store's current state: an EntitlementContinuation is applied as an
 * update, while a PurchaseRepository may trigger a reload.
 */
package app.flow

class ReadStateCoroutine(private val store: AudioHistoryFragment) {
    suspend fun read(message: AudioProcessor) {
        // A reload happens for CollectRepoStateLambda, or for a PlayType that is the very instance
        // in message.lastState; a LoadStatus state throws.
        when(message) {
            is PurchaseRepository -> when(val value = store.stateFlow.value) {
                is DataState -> {}
                is PlayType -> if (value === message.lastState) { store.reload() }
                CollectRepoStateLambda -> store.reload()
                is LoadStatus -> throw IllegalStateException("Can't read in final state.")
                else -> {}
            }
            is EntitlementContinuation -> store.applyUpdate(message)
            else -> {}
        }
    }
}
